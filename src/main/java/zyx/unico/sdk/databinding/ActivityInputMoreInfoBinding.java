/*
 * Turns the activity_input_more_info layout into an object holding direct references to its root
 * ConstraintLayout and sixteen child views. Both inflate overloads lead into bind. bind looks up
 * each required id beneath the root, then either builds the instance through the private
 * constructor or throws, naming the first view it could not find. Every field is final and set
 * once, so a binding keeps pointing at the views found when bind ran. Callers reach the whole tree
 * through getRoot.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Holds nothing but view references, and instances come only from bind because the constructor is
 * private.
 */
public final class ActivityInputMoreInfoBinding implements ViewBinding {
  /**
   * The root of the inflated layout stays private and is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ageRecyclerView;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyLoading;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ProgressBar loadingSubmit;

  @NonNull
  public final RecyclerView objectiveRecyclerView;

  @NonNull
  public final TextView objectiveTitle;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final RecyclerView styleTitleRecyclerView;

  @NonNull
  public final ConstraintLayout styleTitleWrap;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout titlePart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private ActivityInputMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageRecyclerView, @NonNull TextView ageTitle,
      @NonNull ConstraintLayout emptyLayout, @NonNull ProgressBar emptyLoading,
      @NonNull ImageView fitsSys, @NonNull ProgressBar loadingSubmit,
      @NonNull RecyclerView objectiveRecyclerView, @NonNull TextView objectiveTitle,
      @NonNull TextView skip, @NonNull TextView styleTitle,
      @NonNull RecyclerView styleTitleRecyclerView, @NonNull ConstraintLayout styleTitleWrap,
      @NonNull TextView submit, @NonNull TextView tip, @NonNull ConstraintLayout titlePart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ageRecyclerView = ageRecyclerView;
    this.ageTitle = ageTitle;
    this.emptyLayout = emptyLayout;
    this.emptyLoading = emptyLoading;
    this.fitsSys = fitsSys;
    this.loadingSubmit = loadingSubmit;
    this.objectiveRecyclerView = objectiveRecyclerView;
    this.objectiveTitle = objectiveTitle;
    this.skip = skip;
    this.styleTitle = styleTitle;
    this.styleTitleRecyclerView = styleTitleRecyclerView;
    this.styleTitleWrap = styleTitleWrap;
    this.submit = submit;
    this.tip = tip;
    this.titlePart = titlePart;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not any inner container such as
   * titlePart or emptyLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the view is left detached.
   */
  @NonNull
  public static ActivityInputMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root; with true it would
    // return parent, and bind would search the wrong view. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_input_more_info, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The view itself must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityInputMoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first view that is absent. For example, if both
    // skip and submit are absent, only skip is reported, because break leaves the block before
    // submit is searched.
    missingId: {
      id = R.id.ageRecyclerView;
      RecyclerView ageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ageRecyclerView == null) {
        break missingId;
      }

      id = R.id.ageTitle;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyLoading;
      ProgressBar emptyLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoading == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.loadingSubmit;
      ProgressBar loadingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubmit == null) {
        break missingId;
      }

      id = R.id.objectiveRecyclerView;
      RecyclerView objectiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (objectiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.objectiveTitle;
      TextView objectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectiveTitle == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.styleTitle;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.styleTitleRecyclerView;
      RecyclerView styleTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleTitleRecyclerView == null) {
        break missingId;
      }

      id = R.id.styleTitleWrap;
      ConstraintLayout styleTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (styleTitleWrap == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titlePart;
      ConstraintLayout titlePart = ViewBindings.findChildViewById(rootView, id);
      if (titlePart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityInputMoreInfoBinding((ConstraintLayout) rootView, ageRecyclerView, ageTitle,
          emptyLayout, emptyLoading, fitsSys, loadingSubmit, objectiveRecyclerView, objectiveTitle,
          skip, styleTitle, styleTitleRecyclerView, styleTitleWrap, submit, tip, titlePart,
          tvTitle);
    }
    // Reached only through break, so id still holds the view that was not found. getResourceName
    // turns it into a package:id/name string; for example, it ends in id/tvTitle when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException reports a layout that does not match this binding, and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
