/*
 * Binds the item_video_msg layout: a LinearLayout, two text views and two image views below a
 * ConstraintLayout root. Both inflate overloads inflate item_video_msg and funnel into bind, the
 * only place an instance is built. bind searches the five ids in order and returns a binding once
 * all are found. Otherwise it throws NullPointerException naming the first id that was missing.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of item_video_msg. Each field is non-null once bind returns.
 */
public final class ItemVideoMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as LinearLayout, so the view under R.id.contentLayout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView rcMessagePriceTv;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView unLockButton;

  private ItemVideoMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView rcMessagePriceTv,
          @NonNull ImageView videoThumb, @NonNull ImageView play, @NonNull TextView unLockButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rcMessagePriceTv = rcMessagePriceTv;
    this.videoThumb = videoThumb;
    this.play = play;
    this.unLockButton = unLockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the layout root itself. Attaching is done by addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks here with id still holding its id. For example, if
    // videoThumb is absent, play and unLockButton are skipped and the message reports videoThumb.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rcMessagePriceTv;
      TextView rcMessagePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (rcMessagePriceTv == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.unLockButton;
      TextView unLockButton = ViewBindings.findChildViewById(rootView, id);
      if (unLockButton == null) {
        break missingId;
      }

      return new ItemVideoMsgBinding((ConstraintLayout) rootView, contentLayout, rcMessagePriceTv,
          videoThumb, play, unLockButton);
    }
    // getResourceName converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
