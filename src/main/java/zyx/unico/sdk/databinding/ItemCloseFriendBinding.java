/*
 * Binds the close friend item layout. It exposes the ConstraintLayout root, a nested
 * ConstraintLayout named content, the avatar ImageView, and three TextViews: onlineState, nickname
 * and scoreText. inflate builds the tree, and bind checks the five ids in that order. bind returns
 * an instance when all five are present and otherwise throws a NullPointerException for the first
 * missing one. Every field is final.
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

/**
 * Views of item_close_friend. Each field is non-null once bind returns.
 */
public final class ItemCloseFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout under the root, separate from rootView; the other child views are looked up
   * from the root, not from this layout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView onlineState;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView scoreText;

  private ItemCloseFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView avatar, @NonNull TextView onlineState,
          @NonNull TextView nickname, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.content = content;
    this.avatar = avatar;
    this.onlineState = onlineState;
    this.nickname = nickname;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate yields the item's own root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_close_friend, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseFriendBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported. With content and avatar found but
    // onlineState missing, the block breaks on the third lookup, and nickname and scoreText are
    // never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.onlineState;
      TextView onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast is the one remaining check.
      return new ItemCloseFriendBinding((ConstraintLayout) rootView, content, avatar, onlineState,
          nickname, scoreText);
    }
    // Converts the failing id into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
