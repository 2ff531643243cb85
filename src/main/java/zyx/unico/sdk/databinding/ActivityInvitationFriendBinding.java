/*
 * Maps the activity_invitation_friend layout onto nineteen typed view references plus its root
 * ConstraintLayout, including an InvitationTipLayout and a ViewPager2 alongside text, image and
 * container views. inflate builds the tree and delegates to bind. bind resolves each id in field
 * order and either constructs the binding or throws, naming the first id not found. contentView
 * and tabLayout are held only as plain View, so callers who need a specific subtype must cast
 * them. Nothing here sets content, adapters or listeners; the binding only gathers references.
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
import androidx.viewpager2.widget.ViewPager2;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.hd.invitation.widgets.InvitationTipLayout;

public final class ActivityInvitationFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Typed as plain View, so any widget the layout places under this id satisfies bind.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView copyInvitationCode;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final InvitationTipLayout invitationTipLayout;

  @NonNull
  public final TextView invitationTotalProfit;

  @NonNull
  public final TextView invitationUserCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  /**
   * Like contentView, held as plain View, so only the presence of this id is checked, not its
   * widget type.
   */
  @NonNull
  public final View tabLayout;

  @NonNull
  public final TextView todayDesc;

  @NonNull
  public final TextView todayProfit;

  @NonNull
  public final ImageView topImage;

  /**
   * Shows no pages until the caller gives it an adapter; the binding sets none.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that bind has already checked for null. The parameter order matches the field
   * order, so adding a view means changing the field list, this constructor and the bind call
   * together.
   */
  private ActivityInvitationFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View contentView, @NonNull TextView copyInvitationCode,
      @NonNull TextView invitationCode, @NonNull InvitationTipLayout invitationTipLayout,
      @NonNull TextView invitationTotalProfit, @NonNull TextView invitationUserCount,
      @NonNull ImageView ivBack, @NonNull TextView receiveButton, @NonNull ImageView ruleButton,
      @NonNull ImageView shareButton, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull View tabLayout, @NonNull TextView todayDesc, @NonNull TextView todayProfit,
      @NonNull ImageView topImage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.contentView = contentView;
    this.copyInvitationCode = copyInvitationCode;
    this.invitationCode = invitationCode;
    this.invitationTipLayout = invitationTipLayout;
    this.invitationTotalProfit = invitationTotalProfit;
    this.invitationUserCount = invitationUserCount;
    this.ivBack = ivBack;
    this.receiveButton = receiveButton;
    this.ruleButton = ruleButton;
    this.shareButton = shareButton;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.todayDesc = todayDesc;
    this.todayProfit = todayProfit;
    this.topImage = topImage;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root given to bind, not constraintLayout1 or constraintLayout2.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent; otherwise bind
    // would run on the wrong view.
    View root = inflater.inflate(R.layout.activity_invitation_friend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as all nineteen ids exist beneath it and the
   * view itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityInvitationFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The first absent view ends the search. For example, if both tab1 and viewPager were absent,
    // the exception names tab1, because tab1 is searched earlier and break skips the rest.
    missingId: {
      id = R.id.constraintLayout1;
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
      // The inferred type is View, so this lookup only checks that the id is present.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.copyInvitationCode;
      TextView copyInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (copyInvitationCode == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invitationTipLayout;
      // A view of a different type at this id would fail with ClassCastException at this
      // assignment, not at the null check below.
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

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups have succeeded.
      return new ActivityInvitationFriendBinding((ConstraintLayout) rootView, constraintLayout1,
          constraintLayout2, contentView, copyInvitationCode, invitationCode, invitationTipLayout,
          invitationTotalProfit, invitationUserCount, ivBack, receiveButton, ruleButton, shareButton,
          tab1, tab2, tabLayout, todayDesc, todayProfit, topImage, viewPager);
    }
    // getResourceName yields a package:id/name string for the id that failed, which makes the
    // message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, and no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
