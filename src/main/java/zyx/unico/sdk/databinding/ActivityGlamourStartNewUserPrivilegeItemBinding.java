/*
 * Wraps one instance of R.layout.activity_glamour_start_new_user_privilege_item, a
 * ConstraintLayout with three required children, and exposes those children as final fields. Both
 * inflate overloads inflate the layout and hand it to bind. bind checks contentView, itemDesc and
 * itemIcon in that order, then either builds the object or throws, naming the first missing id.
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

public final class ActivityGlamourStartNewUserPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentView is typed as a plain View, so a view of any class in the layout satisfies it.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIcon;

  private ActivityGlamourStartNewUserPrivilegeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull TextView itemDesc, @NonNull ImageView itemIcon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlamourStartNewUserPrivilegeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlamourStartNewUserPrivilegeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_glamour_start_new_user_privilege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlamourStartNewUserPrivilegeItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other root throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityGlamourStartNewUserPrivilegeItemBinding((ConstraintLayout) rootView,
          contentView, itemDesc, itemIcon);
    }
    // getResourceName yields the full package:id/name form, ending in itemIcon when only the icon
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
