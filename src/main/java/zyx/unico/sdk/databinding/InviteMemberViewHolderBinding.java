/*
 * Binds the invite member view holder layout. It exposes the ConstraintLayout root and five
 * children: pos, avatar, title, content and value. inflate produces the tree and bind looks up the
 * five ids in that order. bind returns an instance when all are present and otherwise throws for
 * the first missing one. All fields are final.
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
 * Views of invite_member_view_holder. Each field is non-null once bind returns.
 */
public final class InviteMemberViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pos;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView value;

  private InviteMemberViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pos,
      @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView content,
          @NonNull TextView value) {
    this.rootView = rootView;
    this.pos = pos;
    this.avatar = avatar;
    this.title = title;
    this.content = content;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMemberViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteMemberViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the holder's own root for bind; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.invite_member_view_holder, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteMemberViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups ends the block on null. With pos and avatar found but title
    // missing, id stays R.id.title, content and value are skipped, and title is reported.
    missingId: {
      id = R.id.pos;
      TextView pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All five views are non-null here; the root cast is the last thing that can fail.
      return new InviteMemberViewHolderBinding((ConstraintLayout) rootView, pos, avatar, title,
          content, value);
    }
    // Looks up the resource name of the id that broke out of the block and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
