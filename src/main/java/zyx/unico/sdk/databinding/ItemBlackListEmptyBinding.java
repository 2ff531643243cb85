/*
 * Binds the item_black_list_empty layout, a ConstraintLayout root holding one ImageView and one
 * TextView, to final fields that list code can use directly. inflate creates the views detached,
 * optionally adds them to a parent, and hands the root to bind. bind resolves both children by id
 * before constructing the object, and because the constructor is private, no other path creates an
 * instance.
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

public final class ItemBlackListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDynamicFollowEmpty;

  @NonNull
  public final TextView txtDynamicFollowEmpty;

  private ItemBlackListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDynamicFollowEmpty, @NonNull TextView txtDynamicFollowEmpty) {
    this.rootView = rootView;
    this.imgDynamicFollowEmpty = imgDynamicFollowEmpty;
    this.txtDynamicFollowEmpty = txtDynamicFollowEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which
    // bind requires. parent is still used for layout params, and attachToParent true assumes
    // parent is non-null.
    View root = inflater.inflate(R.layout.item_black_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgDynamicFollowEmpty = ViewBindings.findChildViewById(rootView, R.id.imgDynamicFollowEmpty);
      if (imgDynamicFollowEmpty == null) {
        id = R.id.imgDynamicFollowEmpty;
        break missingId;
      }

      TextView txtDynamicFollowEmpty = ViewBindings.findChildViewById(rootView, R.id.txtDynamicFollowEmpty);
      if (txtDynamicFollowEmpty == null) {
        id = R.id.txtDynamicFollowEmpty;
        break missingId;
      }

      return new ItemBlackListEmptyBinding((ConstraintLayout) rootView, imgDynamicFollowEmpty,
          txtDynamicFollowEmpty);
    }
    // getResourceName turns the int id into the readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
