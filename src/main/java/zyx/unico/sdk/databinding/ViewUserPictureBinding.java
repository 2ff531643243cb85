/*
 * Binds an image, a sizing view, a video frame and a play image from a merge layout, using as the
 * root the parent that inflate attached them to. bind looks up the four IDs in field order and
 * throws a NullPointerException naming the first absent one, so callers get all four views or
 * none.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of the <merge> layout view_user_picture, added to the parent that inflate is given.
 */
public final class ViewUserPictureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Declared as View, so the binding needs only that the ID exists, not any particular widget
   * class.
   */
  @NonNull
  public final View itemImageCalcSize;

  /**
   * The lookup throws ClassCastException if the view with this ID is not a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout itemVideo;

  @NonNull
  public final ImageView itemPlayToResume;

  private ViewUserPictureBinding(@NonNull View rootView, @NonNull ImageView itemImage,
      @NonNull View itemImageCalcSize, @NonNull FrameLayout itemVideo,
          @NonNull ImageView itemPlayToResume) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageCalcSize = itemImageCalcSize;
    this.itemVideo = itemVideo;
    this.itemPlayToResume = itemPlayToResume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_picture, parent);
    // bind receives the parent, so getRoot returns the caller's container rather than a view
    // created by this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewUserPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search goes through each of the root's children in turn and returns the first match,
      // so an earlier duplicate ID in the parent hides a later one.
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageCalcSize;
      View itemImageCalcSize = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCalcSize == null) {
        break missingId;
      }

      id = R.id.itemVideo;
      FrameLayout itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.itemPlayToResume;
      ImageView itemPlayToResume = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayToResume == null) {
        break missingId;
      }

      return new ViewUserPictureBinding(rootView, itemImage, itemImageCalcSize, itemVideo,
          itemPlayToResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
