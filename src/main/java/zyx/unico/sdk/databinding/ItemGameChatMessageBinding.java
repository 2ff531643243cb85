/*
 * Binds the item_game_chat_message layout: four child views (avatar, textA, isHost, textB) under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind searches the ids
 * in declaration order and constructs the binding only when all four are present.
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
 * Views of item_game_chat_message. Each field is non-null once bind returns.
 */
public final class ItemGameChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView isHost;

  @NonNull
  public final TextView textB;

  private ItemGameChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView textA, @NonNull TextView isHost,
          @NonNull TextView textB) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textA = textA;
    this.isHost = isHost;
    this.textB = textB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root, not parent, is bound. Parent, when given,
    // only yields layout params; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null the block is left with id still set. For example, a
    // layout lacking isHost reaches the throw with id equal to R.id.isHost, and textB is never
    // looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.isHost;
      TextView isHost = ViewBindings.findChildViewById(rootView, id);
      if (isHost == null) {
        break missingId;
      }

      id = R.id.textB;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemGameChatMessageBinding((ConstraintLayout) rootView, avatar, textA, isHost,
          textB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
