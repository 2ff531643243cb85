/*
 * Binds the activity_nationalday_home_cp_item layout into one object whose public final fields
 * give typed access to fifteen child views under a ConstraintLayout root. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both inflate paths end in bind, which looks up each required child by id and only then builds
 * the instance through the private constructor. The fields are set once at construction and never
 * change.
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

public final class ActivityNationaldayHomeCpItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and reached through getRoot, which returns it
   * with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonCount;

  @NonNull
  public final ConstraintLayout balloonCountLayout;

  @NonNull
  public final ImageView boyUserHead;

  @NonNull
  public final ImageView boyUserHeadBg;

  @NonNull
  public final TextView boyUserName;

  @NonNull
  public final ImageView boyUserNameImage;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without casting.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView girlUserHead;

  @NonNull
  public final ImageView girlUserHeadBg;

  @NonNull
  public final TextView girlUserName;

  @NonNull
  public final ImageView girlUserNameImage;

  @NonNull
  public final TextView goDetails;

  @NonNull
  public final TextView goMessage;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView userHeadContentIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityNationaldayHomeCpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balloonCount, @NonNull ConstraintLayout balloonCountLayout,
      @NonNull ImageView boyUserHead, @NonNull ImageView boyUserHeadBg,
      @NonNull TextView boyUserName, @NonNull ImageView boyUserNameImage, @NonNull View contentView,
      @NonNull ImageView girlUserHead, @NonNull ImageView girlUserHeadBg,
      @NonNull TextView girlUserName, @NonNull ImageView girlUserNameImage,
      @NonNull TextView goDetails, @NonNull TextView goMessage, @NonNull ImageView itemIcon,
      @NonNull ImageView userHeadContentIcon) {
    this.rootView = rootView;
    this.balloonCount = balloonCount;
    this.balloonCountLayout = balloonCountLayout;
    this.boyUserHead = boyUserHead;
    this.boyUserHeadBg = boyUserHeadBg;
    this.boyUserName = boyUserName;
    this.boyUserNameImage = boyUserNameImage;
    this.contentView = contentView;
    this.girlUserHead = girlUserHead;
    this.girlUserHeadBg = girlUserHeadBg;
    this.girlUserName = girlUserName;
    this.girlUserNameImage = girlUserNameImage;
    this.goDetails = goDetails;
    this.goMessage = goMessage;
    this.itemIcon = itemIcon;
    this.userHeadContentIcon = userHeadContentIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityNationaldayHomeCpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater even when not attaching, so that the root's layout
   * attributes become layout params suited to that parent. Passing attachToParent true with a null
   * parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityNationaldayHomeCpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, which is the view bind needs; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_nationalday_home_cp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationaldayHomeCpItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Children are checked in field order and the first missing one stops the search, so if both
      // balloonCount and goMessage are absent only balloonCount is reported.
      id = R.id.balloonCount;
      // findChildViewById hands back its result through an unchecked generic cast, so a view with
      // this id that is not a TextView fails here with ClassCastException rather than the
      // missing-view error.
      TextView balloonCount = ViewBindings.findChildViewById(rootView, id);
      if (balloonCount == null) {
        break missingId;
      }

      id = R.id.balloonCountLayout;
      ConstraintLayout balloonCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (balloonCountLayout == null) {
        break missingId;
      }

      id = R.id.boyUserHead;
      ImageView boyUserHead = ViewBindings.findChildViewById(rootView, id);
      if (boyUserHead == null) {
        break missingId;
      }

      id = R.id.boyUserHeadBg;
      ImageView boyUserHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (boyUserHeadBg == null) {
        break missingId;
      }

      id = R.id.boyUserName;
      TextView boyUserName = ViewBindings.findChildViewById(rootView, id);
      if (boyUserName == null) {
        break missingId;
      }

      id = R.id.boyUserNameImage;
      ImageView boyUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (boyUserNameImage == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.girlUserHead;
      ImageView girlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (girlUserHead == null) {
        break missingId;
      }

      id = R.id.girlUserHeadBg;
      ImageView girlUserHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (girlUserHeadBg == null) {
        break missingId;
      }

      id = R.id.girlUserName;
      TextView girlUserName = ViewBindings.findChildViewById(rootView, id);
      if (girlUserName == null) {
        break missingId;
      }

      id = R.id.girlUserNameImage;
      ImageView girlUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (girlUserNameImage == null) {
        break missingId;
      }

      id = R.id.goDetails;
      TextView goDetails = ViewBindings.findChildViewById(rootView, id);
      if (goDetails == null) {
        break missingId;
      }

      id = R.id.goMessage;
      TextView goMessage = ViewBindings.findChildViewById(rootView, id);
      if (goMessage == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.userHeadContentIcon;
      ImageView userHeadContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadContentIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding any other root
      // that holds these ids throws ClassCastException.
      return new ActivityNationaldayHomeCpItemBinding((ConstraintLayout) rootView, balloonCount,
          balloonCountLayout, boyUserHead, boyUserHeadBg, boyUserName, boyUserNameImage,
          contentView, girlUserHead, girlUserHeadBg, girlUserName, girlUserNameImage, goDetails,
          goMessage, itemIcon, userHeadContentIcon);
    }
    // getResourceName gives the full resource name, for example package:id/girlUserName, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
