/*
 * Exposes the views of the dialog_consume_alert_home layout through typed fields. bind is reached
 * directly or via inflate, looks up the five child IDs in order and constructs the binding only
 * when every one is present. Otherwise it throws a NullPointerException carrying the first missing
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class DialogConsumeAlertHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView rather than a compound button, so it carries no checked state of its
   * own; checkBoxImage is a separate ImageView looked up independently.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final ImageView checkBoxImage;

  @NonNull
  public final TextView closeButton;

  /**
   * Bound as a TextView, so the layout must place a TextView or subclass at this ID or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView contentImage;

  @NonNull
  public final TextView titleView;

  private DialogConsumeAlertHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBox, @NonNull ImageView checkBoxImage,
      @NonNull TextView closeButton, @NonNull TextView contentImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxImage = checkBoxImage;
    this.closeButton = closeButton;
    this.contentImage = contentImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumeAlertHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumeAlertHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, while a
    // given parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_consume_alert_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumeAlertHomeBinding bind(@NonNull View rootView) {
    int id;
    // Ordering matters only for error reporting: the first absent ID in this sequence is the one
    // named in the exception.
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxImage;
      ImageView checkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentImage;
      TextView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogConsumeAlertHomeBinding((ConstraintLayout) rootView, checkBox, checkBoxImage,
          closeButton, contentImage, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
