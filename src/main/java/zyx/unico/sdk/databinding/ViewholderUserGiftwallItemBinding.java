/*
 * Binds a ConstraintLayout item with an icon and two text views. inflate creates the item without
 * attaching it, adds it to the parent only on request, and binds it; bind requires all three
 * children and a ConstraintLayout root, which getRoot returns typed as such.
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
 * Views of viewholder_user_giftwall_item. Each field is non-null once bind returns.
 */
public final class ViewholderUserGiftwallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftCount;

  private ViewholderUserGiftwallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView giftCount) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftCount = giftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserGiftwallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserGiftwallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attachToParent decides whether it receives the
    // item.
    View root = inflater.inflate(R.layout.viewholder_user_giftwall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserGiftwallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftIcon;
      // Lookups run giftIcon, giftName, giftCount; with giftIcon present and giftName absent, id
      // holds giftName's ID when the block breaks, and the message names it.
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a wrong root class is reported only once every
      // child has been found.
      return new ViewholderUserGiftwallItemBinding((ConstraintLayout) rootView, giftIcon,
          giftName, giftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
