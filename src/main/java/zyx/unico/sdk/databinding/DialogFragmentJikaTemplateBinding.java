/*
 * Binds the dialog_fragment_jika_template layout: a ConstraintLayout root holding two TextViews, a
 * RecyclerView, an inner ConstraintLayout and an ImageView. inflate produces the tree and passes
 * its root to bind, which resolves the five IDs in order and builds the binding only if all of
 * them resolve. The first ID that does not resolve raises a NullPointerException with its resource
 * name.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class DialogFragmentJikaTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  /**
   * Only the RecyclerView instance is bound; no adapter is set here, so the code using this
   * binding supplies one.
   */
  @NonNull
  public final RecyclerView activityGiftRecy;

  @NonNull
  public final TextView activityName;

  /**
   * A ConstraintLayout below rootView, found by ID like the other children; the lookup does not
   * consider the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView goDetails;

  private DialogFragmentJikaTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull RecyclerView activityGiftRecy,
      @NonNull TextView activityName, @NonNull ConstraintLayout constraint,
      @NonNull ImageView goDetails) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityGiftRecy = activityGiftRecy;
    this.activityName = activityName;
    this.constraint = constraint;
    this.goDetails = goDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJikaTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJikaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root; the parent, when
    // present, only provides layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_jika_template, parent, false);
    // Must not be true with a null parent, since addView would then be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJikaTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and the error path reports the ID held in id at that moment;
    // for example, if only goDetails is absent, four lookups succeed before it is named.
    missingId: {
      id = R.id.activityDesc;
      TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.activityGiftRecy;
      RecyclerView activityGiftRecy = ViewBindings.findChildViewById(rootView, id);
      if (activityGiftRecy == null) {
        break missingId;
      }

      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.goDetails;
      ImageView goDetails = ViewBindings.findChildViewById(rootView, id);
      if (goDetails == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, as the rootView field
      // requires.
      return new DialogFragmentJikaTemplateBinding((ConstraintLayout) rootView, activityDesc,
          activityGiftRecy, activityName, constraint, goDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
