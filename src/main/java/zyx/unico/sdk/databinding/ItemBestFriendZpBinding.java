/*
 * Wraps the item_best_friend_zp layout, whose root view is itself a BestFriendZPLayout, and
 * exposes that one view under two names. Both inflate overloads end in bind, and bind can also be
 * called on an existing view; bind casts the root, so a root of any other class throws
 * ClassCastException.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.closefriend.rank.BestFriendZPLayout;

public final class ItemBestFriendZpBinding implements ViewBinding {
  @NonNull
  private final BestFriendZPLayout rootView;

  @NonNull
  public final BestFriendZPLayout zpLayout;

  private ItemBestFriendZpBinding(@NonNull BestFriendZPLayout rootView,
      @NonNull BestFriendZPLayout zpLayout) {
    this.rootView = rootView;
    this.zpLayout = zpLayout;
  }

  @Override
  @NonNull
  public BestFriendZPLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestFriendZpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendZpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new view rather than parent; attaching
    // is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_best_friend_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendZpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // zpLayout and rootView end up as the same object.
    BestFriendZPLayout zpLayout = (BestFriendZPLayout) rootView;

    return new ItemBestFriendZpBinding((BestFriendZPLayout) rootView, zpLayout);
  }
}
