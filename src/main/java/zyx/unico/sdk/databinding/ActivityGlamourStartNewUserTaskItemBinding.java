/*
 * Gives typed access to the five required children of
 * R.layout.activity_glamour_start_new_user_task_item, whose root is a ConstraintLayout. inflate
 * inflates that layout, adds it to the parent only when asked, and defers to bind. bind checks
 * contentView, receiveButton, taskDesc, taskName and taskProfit in that order. The first id not
 * found ends the checks with a NullPointerException naming it; otherwise the private constructor
 * stores the five references.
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

public final class ActivityGlamourStartNewUserTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentView is a plain View, so only View methods are available on it without a cast; the
   * other four children are TextViews.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskProfit;

  private ActivityGlamourStartNewUserTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull TextView receiveButton, @NonNull TextView taskDesc,
      @NonNull TextView taskName, @NonNull TextView taskProfit) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.receiveButton = receiveButton;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
    this.taskProfit = taskProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlamourStartNewUserTaskItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlamourStartNewUserTaskItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the root rather than the parent; a
    // true attachToParent needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.activity_glamour_start_new_user_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlamourStartNewUserTaskItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    // If receiveButton and taskName are both missing, the block exits at receiveButton, so only
    // that id appears in the message.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.receiveButton;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.taskDesc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskProfit;
      TextView taskProfit = ViewBindings.findChildViewById(rootView, id);
      if (taskProfit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; it runs only after all five
      // lookups have returned non-null views.
      return new ActivityGlamourStartNewUserTaskItemBinding((ConstraintLayout) rootView, contentView,
          receiveButton, taskDesc, taskName, taskProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
