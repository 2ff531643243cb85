/*
 * Wraps the new_emoji_item layout, whose only bound child is the ivemotion image; bind finds it by
 * id beneath the root and the constructor keeps it with the root.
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

public final class NewEmojiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivemotion;

  private NewEmojiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivemotion) {
    this.rootView = rootView;
    this.ivemotion = ivemotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, then adds it
    // to parent by hand when asked; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.new_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEmojiItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.ivemotion;
      // findChildViewById searches the root's children, not the root itself, so the id must sit on
      // a descendant.
      ImageView ivemotion = ViewBindings.findChildViewById(rootView, id);
      if (ivemotion == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new NewEmojiItemBinding((ConstraintLayout) rootView, ivemotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
