/*
 * Binds the chat tip message item layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, paddingWrapLayout, and a TextView, textC. inflate builds the tree and bind
 * resolves the two ids in order. bind returns an instance or throws naming the first id not found.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of item_chat_tip_message. Each field is non-null once bind returns.
 */
public final class ItemChatTipMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout below the root, distinct from rootView even though the two share a
   * type.
   */
  @NonNull
  public final ConstraintLayout paddingWrapLayout;

  @NonNull
  public final TextView textC;

  private ItemChatTipMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paddingWrapLayout, @NonNull TextView textC) {
    this.rootView = rootView;
    this.paddingWrapLayout = paddingWrapLayout;
    this.textC = textC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_chat_tip_message, parent, false);
    // Must not be true with a null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTipMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // paddingWrapLayout is searched first, so if it is absent the method throws for it without
      // looking for textC.
      id = R.id.paddingWrapLayout;
      ConstraintLayout paddingWrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingWrapLayout == null) {
        break missingId;
      }

      id = R.id.textC;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      // Both views were found, so the constructor receives no nulls.
      return new ItemChatTipMessageBinding((ConstraintLayout) rootView, paddingWrapLayout, textC);
    }
    // The exception text carries the full resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
