/*
 * Gives typed access to the views of activity_video_viewer: an AppVideoView, an ImageView named
 * mask and a TextView named unLockButton. inflate creates the tree, and bind looks the three
 * children up by ID, returning the holder only if each was found.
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
import zyx.unico.sdk.widgets.videoview.AppVideoView;

/**
 * Views of activity_video_viewer. Each field is non-null once bind returns.
 */
public final class ActivityVideoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppVideoView videoView;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView unLockButton;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityVideoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppVideoView videoView, @NonNull ImageView mask, @NonNull TextView unLockButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.mask = mask;
    this.unLockButton = unLockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view; parent is used only for its LayoutParams.
    View root = inflater.inflate(R.layout.activity_video_viewer, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      // The found view is cast to AppVideoView by this assignment, so a different view class under
      // the ID throws ClassCastException instead of returning null.
      AppVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.unLockButton;
      TextView unLockButton = ViewBindings.findChildViewById(rootView, id);
      if (unLockButton == null) {
        break missingId;
      }

      return new ActivityVideoViewerBinding((ConstraintLayout) rootView, videoView, mask,
          unLockButton);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
