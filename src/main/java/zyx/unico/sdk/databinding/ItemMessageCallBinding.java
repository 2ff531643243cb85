/*
 * Binds the item_message_call layout and exposes its six child views, two image views and four
 * text views, as final fields. Every creation path runs through bind: the inflate overloads
 * inflate item_message_call and then call it. bind checks the ids one after another in a fixed
 * sequence and throws for the first one not found. So a returned binding always holds all six.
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
 * Views of item_message_call. Each field is non-null once bind returns.
 */
public final class ItemMessageCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView callType;

  @NonNull
  public final TextView callTypeDesc;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView button;

  /**
   * Called only from bind, after all six lookups have returned non-null.
   */
  private ItemMessageCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickname, @NonNull ImageView callType, @NonNull TextView callTypeDesc,
          @NonNull TextView time, @NonNull TextView button) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.callType = callType;
    this.callTypeDesc = callTypeDesc;
    this.time = time;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCallBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the item root. Attaching
    // via addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_message_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCallBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block, and id then names the missing view. For
    // example, id is R.id.time when avatar, nickname, callType and callTypeDesc were all found but
    // time was not.
    missingId: {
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

      id = R.id.callType;
      ImageView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.callTypeDesc;
      TextView callTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (callTypeDesc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemMessageCallBinding((ConstraintLayout) rootView, avatar, nickname, callType,
          callTypeDesc, time, button);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
