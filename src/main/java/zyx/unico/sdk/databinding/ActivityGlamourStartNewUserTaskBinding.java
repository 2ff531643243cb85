/*
 * Holds typed references to the fifteen required children of
 * R.layout.activity_glamour_start_new_user_task under its ConstraintLayout root. inflate inflates
 * the layout without attaching it, adds it to a parent if asked, and passes it to bind; bind can
 * also be called on a view inflated elsewhere. bind looks up each id in field order and stops at
 * the first one not found, throwing with its resource name. Otherwise it calls the private
 * constructor, which only stores the references.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.widgets.AppToolbar;

public final class ActivityGlamourStartNewUserTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBar uses the AppToolbar class, so the layout entry must be an AppToolbar or a subclass, or
   * bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final AppToolbar appBar;

  /**
   * Every field is final and non-null on any constructed instance, because bind breaks out before
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView privilegeRecyclerView;

  @NonNull
  public final ImageView privilegeTitleView;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final ImageView taskTitleView;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final TextView timeText4;

  @NonNull
  public final TextView timeTextDay;

  @NonNull
  public final TextView timeTextHour;

  @NonNull
  public final TextView timeTextMinute;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments are stored as given,
   * with no further checks.
   */
  private ActivityGlamourStartNewUserTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull ProgressBar loading,
      @NonNull RecyclerView privilegeRecyclerView, @NonNull ImageView privilegeTitleView,
      @NonNull ImageView ruleImage, @NonNull RecyclerView taskRecyclerView,
      @NonNull ImageView taskTitleView, @NonNull TextView timeText1, @NonNull TextView timeText2,
      @NonNull TextView timeText3, @NonNull TextView timeText4, @NonNull TextView timeTextDay,
      @NonNull TextView timeTextHour, @NonNull TextView timeTextMinute,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loading = loading;
    this.privilegeRecyclerView = privilegeRecyclerView;
    this.privilegeTitleView = privilegeTitleView;
    this.ruleImage = ruleImage;
    this.taskRecyclerView = taskRecyclerView;
    this.taskTitleView = taskTitleView;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.timeText4 = timeText4;
    this.timeTextDay = timeTextDay;
    this.timeTextHour = timeTextHour;
    this.timeTextMinute = timeTextMinute;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root receives no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityGlamourStartNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlamourStartNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so that bind always receives the inflated
    // root itself. Attaching, when asked for, is done by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_glamour_start_new_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlamourStartNewUserTaskBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    // Because id is reassigned before each lookup, it names the failing lookup at the break. If
    // timeText2 and topImage are both absent, the check for timeText2 runs first and is the one
    // reported.
    missingId: {
      id = R.id.appBar;
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.privilegeRecyclerView;
      RecyclerView privilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.privilegeTitleView;
      ImageView privilegeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitleView == null) {
        break missingId;
      }

      id = R.id.ruleImage;
      ImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskTitleView;
      ImageView taskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleView == null) {
        break missingId;
      }

      id = R.id.timeText1;
      TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.timeText2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.timeText3;
      TextView timeText3 = ViewBindings.findChildViewById(rootView, id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.timeText4;
      TextView timeText4 = ViewBindings.findChildViewById(rootView, id);
      if (timeText4 == null) {
        break missingId;
      }

      id = R.id.timeTextDay;
      TextView timeTextDay = ViewBindings.findChildViewById(rootView, id);
      if (timeTextDay == null) {
        break missingId;
      }

      id = R.id.timeTextHour;
      TextView timeTextHour = ViewBindings.findChildViewById(rootView, id);
      if (timeTextHour == null) {
        break missingId;
      }

      id = R.id.timeTextMinute;
      TextView timeTextMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeTextMinute == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; rootView must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityGlamourStartNewUserTaskBinding((ConstraintLayout) rootView, appBar,
          loading, privilegeRecyclerView, privilegeTitleView, ruleImage, taskRecyclerView,
          taskTitleView, timeText1, timeText2, timeText3, timeText4, timeTextDay, timeTextHour,
          timeTextMinute, topImage);
    }
    // Converts the id to its package:id/name string so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
