/*
 * Binds the two children of the dialog_double11_hd_info layout, a generic view and an ImageView,
 * under a ConstraintLayout root. inflate hands the unattached root to bind, which checks both IDs
 * and throws a NullPointerException naming whichever is missing first.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class DialogDouble11HdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup, but callers get
   * only View methods without casting.
   */
  @NonNull
  public final View confirm;

  @NonNull
  public final ImageView image;

  private DialogDouble11HdInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View confirm,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDouble11HdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDouble11HdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next branch so bind receives the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_double11_hd_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDouble11HdInfoBinding bind(@NonNull View rootView) {
    int id;
    // If confirm is missing, image is never looked up and the ID of confirm is the one reported.
    missingId: {
      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogDouble11HdInfoBinding((ConstraintLayout) rootView, confirm, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
