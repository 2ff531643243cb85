/*
 * Binds the dialog_update_app_version layout: a description text, an UpdateProgressBar, cancel and
 * confirm texts and a plain View named vVersionUpdateLineTwo. bind walks the five IDs in that
 * order, returning a holder only when all are found and otherwise throwing a NullPointerException
 * with the first missing ID's name. inflate builds the tree, optionally attaches it, and hands it
 * to bind.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.updateversion.UpdateProgressBar;

/**
 * Views of dialog_update_app_version. Each field is non-null once bind returns.
 */
public final class DialogUpdateAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtVersionUpdateDesc;

  @NonNull
  public final UpdateProgressBar progressBar;

  @NonNull
  public final TextView txtVersionUpdateCancel;

  /**
   * Plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View vVersionUpdateLineTwo;

  @NonNull
  public final TextView txtVersionUpdateConfirm;

  /**
   * Stores the five children with the root; it checks nothing, so it is kept private behind bind.
   */
  private DialogUpdateAppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtVersionUpdateDesc, @NonNull UpdateProgressBar progressBar,
          @NonNull TextView txtVersionUpdateCancel, @NonNull View vVersionUpdateLineTwo,
              @NonNull TextView txtVersionUpdateConfirm) {
    this.rootView = rootView;
    this.txtVersionUpdateDesc = txtVersionUpdateDesc;
    this.progressBar = progressBar;
    this.txtVersionUpdateCancel = txtVersionUpdateCancel;
    this.vVersionUpdateLineTwo = vVersionUpdateLineTwo;
    this.txtVersionUpdateConfirm = txtVersionUpdateConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent without
    // adding it, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_update_app_version, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtVersionUpdateDesc;
      TextView txtVersionUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateDesc == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This assignment casts to UpdateProgressBar, so a view of another class under progressBar
      // throws ClassCastException instead of failing the null check.
      UpdateProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateCancel;
      TextView txtVersionUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateCancel == null) {
        break missingId;
      }

      id = R.id.vVersionUpdateLineTwo;
      View vVersionUpdateLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vVersionUpdateLineTwo == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateConfirm;
      TextView txtVersionUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateConfirm == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new DialogUpdateAppVersionBinding((ConstraintLayout) rootView, txtVersionUpdateDesc,
          progressBar, txtVersionUpdateCancel, vVersionUpdateLineTwo, txtVersionUpdateConfirm);
    }
    // If, say, the cancel text is absent, the search stops at txtVersionUpdateCancel and its name
    // is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
