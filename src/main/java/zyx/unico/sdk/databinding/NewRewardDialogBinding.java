/*
 * Connects the new_reward_dialog layout to seventeen typed fields: five image views and twelve
 * text views. inflate creates the view tree, optionally adds it to a parent, and always routes
 * through bind. bind looks the seventeen ids up one by one under the root and calls the private
 * constructor only when every one is found, so a half-filled binding is never produced. The fields
 * are final and public, so callers read and style the views directly.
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

public final class NewRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentLayout2 through contentLayout4 are typed ImageView, so the layout must declare
   * ImageView or a subclass under these ids; any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView contentLayout2;

  @NonNull
  public final ImageView contentLayout3;

  @NonNull
  public final ImageView contentLayout4;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text41;

  @NonNull
  public final TextView text42;

  @NonNull
  public final TextView text43;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * Parameter order must match the order of the new call in bind. Many slots share the same type,
   * so a swapped argument still compiles and only shows up as the wrong view being filled on
   * screen.
   */
  private NewRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentLayout2, @NonNull ImageView contentLayout3,
      @NonNull ImageView contentLayout4, @NonNull ImageView image,
      @NonNull ImageView imageClose, @NonNull TextView text1, @NonNull TextView text21,
      @NonNull TextView text22, @NonNull TextView text23, @NonNull TextView text31,
      @NonNull TextView text32, @NonNull TextView text33, @NonNull TextView text41,
      @NonNull TextView text42, @NonNull TextView text43, @NonNull TextView text5,
      @NonNull TextView text6) {
    this.rootView = rootView;
    this.contentLayout2 = contentLayout2;
    this.contentLayout3 = contentLayout3;
    this.contentLayout4 = contentLayout4;
    this.image = image;
    this.imageClose = imageClose;
    this.text1 = text1;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.text41 = text41;
    this.text42 = text42;
    this.text43 = text43;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores layout_ attributes on the root, and the returned
    // root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing false keeps the returned view the
    // layout root, because the inflater returns the parent when attaching, and bind needs the
    // root; the manual addView gives the same result.
    View root = inflater.inflate(R.layout.new_reward_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRewardDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the first one here wins. For
      // example, if both image and text6 are missing, id equals R.id.image when the block is left,
      // and the error names image.
      id = R.id.contentLayout2;
      ImageView contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      ImageView contentLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout3 == null) {
        break missingId;
      }

      id = R.id.contentLayout4;
      ImageView contentLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout4 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text21;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text23;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.text31;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.text32;
      TextView text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.text41;
      TextView text41 = ViewBindings.findChildViewById(rootView, id);
      if (text41 == null) {
        break missingId;
      }

      id = R.id.text42;
      TextView text42 = ViewBindings.findChildViewById(rootView, id);
      if (text42 == null) {
        break missingId;
      }

      id = R.id.text43;
      TextView text43 = ViewBindings.findChildViewById(rootView, id);
      if (text43 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // Reached only after all seventeen checks passed; the cast requires the root element of
      // new_reward_dialog to be a ConstraintLayout.
      return new NewRewardDialogBinding((ConstraintLayout) rootView, contentLayout2, contentLayout3,
          contentLayout4, image, imageClose, text1, text21, text22, text23, text31, text32, text33,
          text41, text42, text43, text5, text6);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
