/*
 * Gives typed access to the views of the item_black_list_new layout: the ConstraintLayout root, an
 * avatar ImageView and three TextViews. Creation always ends in bind. bind casts the root, then
 * looks up the four children in declaration order and stops at the first one that is absent. The
 * resulting object holds only these references and keeps no other state.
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

public final class ItemBlackListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. The layout root is exposed publicly under this name, while getRoot
   * returns it through the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgBlackListAvatar;

  @NonNull
  public final TextView txtBlackListNickname;

  @NonNull
  public final TextView txtBlackListRemove;

  @NonNull
  public final TextView txtBlackListSign;

  private ItemBlackListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgBlackListAvatar,
      @NonNull TextView txtBlackListNickname, @NonNull TextView txtBlackListRemove,
      @NonNull TextView txtBlackListSign) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgBlackListAvatar = imgBlackListAvatar;
    this.txtBlackListNickname = txtBlackListNickname;
    this.txtBlackListRemove = txtBlackListRemove;
    this.txtBlackListSign = txtBlackListSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_black_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // findChildViewById is generic and the assigned type decides the cast, so a view found under
      // this id but of another class throws ClassCastException here.
      ImageView imgBlackListAvatar = ViewBindings.findChildViewById(rootView, R.id.imgBlackListAvatar);
      if (imgBlackListAvatar == null) {
        id = R.id.imgBlackListAvatar;
        break missingId;
      }

      TextView txtBlackListNickname = ViewBindings.findChildViewById(rootView, R.id.txtBlackListNickname);
      if (txtBlackListNickname == null) {
        id = R.id.txtBlackListNickname;
        break missingId;
      }

      // Lookups run nickname, remove, sign. If both txtBlackListRemove and txtBlackListSign are
      // missing, only txtBlackListRemove is reported, because the first break ends the search.
      TextView txtBlackListRemove = ViewBindings.findChildViewById(rootView, R.id.txtBlackListRemove);
      if (txtBlackListRemove == null) {
        id = R.id.txtBlackListRemove;
        break missingId;
      }

      TextView txtBlackListSign = ViewBindings.findChildViewById(rootView, R.id.txtBlackListSign);
      if (txtBlackListSign == null) {
        id = R.id.txtBlackListSign;
        break missingId;
      }

      return new ItemBlackListNewBinding((ConstraintLayout) rootView, clRoot, imgBlackListAvatar,
          txtBlackListNickname, txtBlackListRemove, txtBlackListSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
