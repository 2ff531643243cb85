/*
 * Holds typed references to the views of the activity_invitation_friend_v2 layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up twenty child views by id in a fixed order and passes them, with the
 * root, to the private constructor. It fails fast: the first id not found stops the lookups and is
 * reported by resource name in a NullPointerException, so a binding that is returned has every
 * public field non-null.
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
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout;
import zyx.unico.sdk.main.hd.invitation.widgets.InvitationTipLayout;

public final class ActivityInvitationFriendV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; every other field is
   * a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView copyInvitationCode;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final InvitationTipLayout invitationTipLayout;

  @NonNull
  public final TextView invitationTotalProfit;

  @NonNull
  public final TextView invitationUserCount;

  @NonNull
  public final TextView invitationUserTitle;

  @NonNull
  public final InviteMemberLayout invitationUserView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView todayDesc;

  @NonNull
  public final TextView todayProfit;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView totalDesc;

  private ActivityInvitationFriendV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull View contentView,
      @NonNull TextView copyInvitationCode, @NonNull TextView detailButton,
      @NonNull TextView invitationCode, @NonNull InvitationTipLayout invitationTipLayout,
      @NonNull TextView invitationTotalProfit, @NonNull TextView invitationUserCount,
      @NonNull TextView invitationUserTitle, @NonNull InviteMemberLayout invitationUserView,
      @NonNull ImageView ivBack, @NonNull TextView receiveButton, @NonNull ImageView ruleButton,
      @NonNull ImageView shareButton, @NonNull TextView todayDesc, @NonNull TextView todayProfit,
      @NonNull ImageView topImage, @NonNull TextView totalDesc) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.contentView = contentView;
    this.copyInvitationCode = copyInvitationCode;
    this.detailButton = detailButton;
    this.invitationCode = invitationCode;
    this.invitationTipLayout = invitationTipLayout;
    this.invitationTotalProfit = invitationTotalProfit;
    this.invitationUserCount = invitationUserCount;
    this.invitationUserTitle = invitationUserTitle;
    this.invitationUserView = invitationUserView;
    this.ivBack = ivBack;
    this.receiveButton = receiveButton;
    this.ruleButton = ruleButton;
    this.shareButton = shareButton;
    this.todayDesc = todayDesc;
    this.todayProfit = todayProfit;
    this.topImage = topImage;
    this.totalDesc = totalDesc;
  }

  /**
   * Returns the root stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityInvitationFriendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationFriendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false even when the caller wants attachment: the parent
    // is still passed so the root's layout params are made for it. Attaching by hand below keeps
    // the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invitation_friend_v2, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below; otherwise either a lookup fails or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityInvitationFriendV2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all twenty views were found.
    missingId: {
      id = R.id.centerLine;
      // findChildViewById returns null when no view under rootView has this id; its result type is
      // taken from the variable, so a view of another class under the id throws ClassCastException
      // here.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      // Example: if centerLine is present but constraintLayout1 is not, id is
      // R.id.constraintLayout1 when the block is left, and none of the later lookups run.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.copyInvitationCode;
      TextView copyInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (copyInvitationCode == null) {
        break missingId;
      }

      id = R.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invitationTipLayout;
      InvitationTipLayout invitationTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationTipLayout == null) {
        break missingId;
      }

      id = R.id.invitationTotalProfit;
      TextView invitationTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (invitationTotalProfit == null) {
        break missingId;
      }

      id = R.id.invitationUserCount;
      TextView invitationUserCount = ViewBindings.findChildViewById(rootView, id);
      if (invitationUserCount == null) {
        break missingId;
      }

      id = R.id.invitationUserTitle;
      TextView invitationUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationUserTitle == null) {
        break missingId;
      }

      id = R.id.invitationUserView;
      InviteMemberLayout invitationUserView = ViewBindings.findChildViewById(rootView, id);
      if (invitationUserView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.receiveButton;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      ImageView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.todayDesc;
      TextView todayDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayDesc == null) {
        break missingId;
      }

      id = R.id.todayProfit;
      TextView todayProfit = ViewBindings.findChildViewById(rootView, id);
      if (todayProfit == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.totalDesc;
      TextView totalDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDesc == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, matching getRoot's return
      // type.
      return new ActivityInvitationFriendV2Binding((ConstraintLayout) rootView, centerLine,
          constraintLayout1, constraintLayout2, contentView, copyInvitationCode, detailButton,
          invitationCode, invitationTipLayout, invitationTotalProfit, invitationUserCount,
          invitationUserTitle, invitationUserView, ivBack, receiveButton, ruleButton, shareButton,
          todayDesc, todayProfit, topImage, totalDesc);
    }
    // Turns the failing id into its full resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an immediate crash that names its id, rather than a null field that
    // fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
