/*
 * Binds a ConstraintLayout item whose one required child is the value text. inflate creates the
 * item detached, adds it to the parent only when attachToParent is true, and binds the item
 * itself, so getRoot returns the item rather than the parent.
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
 * Views of user_base_item_layout. Each field is non-null once bind returns.
 */
public final class UserBaseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userBaseItemValue;

  private UserBaseItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userBaseItemValue) {
    this.rootView = rootView;
    this.userBaseItemValue = userBaseItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still gives the item layout params from that parent even when it is not
    // attached.
    View root = inflater.inflate(R.layout.user_base_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with no parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBaseItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userBaseItemValue;
      TextView userBaseItemValue = ViewBindings.findChildViewById(rootView, id);
      if (userBaseItemValue == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a ConstraintLayout passes the lookup and then fails
      // this cast.
      return new UserBaseItemLayoutBinding((ConstraintLayout) rootView, userBaseItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
