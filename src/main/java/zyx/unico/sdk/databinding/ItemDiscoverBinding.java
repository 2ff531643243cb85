/*
 * Binds the discover item layout, giving typed access to its ConstraintLayout root and eleven
 * children. These are a nested ConstraintLayout, itemVideo; a FrameLayout, videoLayout; a
 * DiscoverTimeView, timeView; three ImageViews, bg, itemPlayToResume and avatar; and five
 * TextViews, nickname, online, follow, chatup and call. Both inflate overloads build the tree and
 * pass it to bind. bind searches the eleven ids in that fixed order and stops at the first absent
 * one, throwing a NullPointerException with its resource name. Every field is final, so a returned
 * instance always holds the same eleven views plus the root.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.home.discover.DiscoverTimeView;

/**
 * Views of item_discover. Each field is non-null once bind returns.
 */
public final class ItemDiscoverBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemVideo;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Declared as DiscoverTimeView, so a view with this id of an unrelated class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DiscoverTimeView timeView;

  @NonNull
  public final ImageView itemPlayToResume;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView chatup;

  @NonNull
  public final TextView call;

  /**
   * Private, so bind, which has already checked every argument against null, is the only caller.
   */
  private ItemDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemVideo, @NonNull ImageView bg,
          @NonNull FrameLayout videoLayout, @NonNull DiscoverTimeView timeView,
              @NonNull ImageView itemPlayToResume, @NonNull ImageView avatar,
                  @NonNull TextView nickname, @NonNull TextView online, @NonNull TextView follow,
                      @NonNull TextView chatup, @NonNull TextView call) {
    this.rootView = rootView;
    this.itemVideo = itemVideo;
    this.bg = bg;
    this.videoLayout = videoLayout;
    this.timeView = timeView;
    this.itemPlayToResume = itemPlayToResume;
    this.avatar = avatar;
    this.nickname = nickname;
    this.online = online;
    this.follow = follow;
    this.chatup = chatup;
    this.call = call;
  }

  /**
   * Returns the root passed to bind; all eleven public fields are views found below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root, which bind needs for
    // its ConstraintLayout cast. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_discover, parent, false);
    // Asking to attach with a null parent fails at addView, so a parent is required whenever this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so at a break it holds the id of the view that was
    // missing.
    int id;
    // There are eleven lookups in declaration order. If timeView, the fourth, is missing, the
    // block breaks there, the seven after it never run, and the message names timeView even if
    // call is also absent.
    missingId: {
      id = R.id.itemVideo;
      ConstraintLayout itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.timeView;
      DiscoverTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.itemPlayToResume;
      ImageView itemPlayToResume = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayToResume == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.chatup;
      TextView chatup = ViewBindings.findChildViewById(rootView, id);
      if (chatup == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast is the last check and
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemDiscoverBinding((ConstraintLayout) rootView, itemVideo, bg, videoLayout,
          timeView, itemPlayToResume, avatar, nickname, online, follow, chatup, call);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
