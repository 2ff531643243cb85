/*
 * Gives typed access to the six bound views of noble_bag_dialog_layout: the background views, the
 * two buttons and the title text. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind checks the ids in field order and stops with a NullPointerException
 * naming the first one it cannot find; otherwise it builds an immutable holder whose getRoot
 * returns that same root.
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

public final class NobleBagDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgView is typed View while bgView2 is an ImageView, so bgView matches any view class in the
   * layout, and bgView2 must be an ImageView or subclass.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView bgView2;

  /**
   * closeButton and nobleButton are plain TextViews; this class attaches no listeners, so any
   * click handling is set on these fields by the caller.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView nobleButton;

  @NonNull
  public final TextView nobleleveuse;

  @NonNull
  public final TextView title;

  private NobleBagDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView bgView2, @NonNull TextView closeButton, @NonNull TextView nobleButton,
      @NonNull TextView nobleleveuse, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.closeButton = closeButton;
    this.nobleButton = nobleButton;
    this.nobleleveuse = nobleleveuse;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleBagDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root is returned
    // without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleBagDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the layout root itself,
    // which bind requires; a true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.noble_bag_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleBagDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bgView2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nobleButton;
      TextView nobleButton = ViewBindings.findChildViewById(rootView, id);
      if (nobleButton == null) {
        break missingId;
      }

      id = R.id.nobleleveuse;
      TextView nobleleveuse = ViewBindings.findChildViewById(rootView, id);
      if (nobleleveuse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NobleBagDialogLayoutBinding((ConstraintLayout) rootView, bgView, bgView2,
          closeButton, nobleButton, nobleleveuse, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
