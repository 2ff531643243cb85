/*
 * Wraps the item_pic_add layout root, a ConstraintLayout with no child views bound. inflate
 * creates the view, and bind only checks for null and casts.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zyx.unico.sdk.R;

/**
 * item_pic_add has no child views to look up.
 */
public final class ItemPicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPicAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root as the returned view. addView attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicAddBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so a null rootView fails here with the message
    // rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPicAddBinding((ConstraintLayout) rootView);
  }
}
