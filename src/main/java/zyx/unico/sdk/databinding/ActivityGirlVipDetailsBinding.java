/*
 * Binds a ConstraintLayout-rooted layout to one object that holds a typed, non-null reference to
 * each of its thirty named child views. A caller either inflates
 * R.layout.activity_girl_vip_details through inflate, which always ends in bind, or passes an
 * already inflated view straight to bind. bind looks the ids up one by one. It calls the private
 * constructor only when every lookup succeeds, and otherwise throws, naming the first id it could
 * not find. Once built, the object keeps no further state and exposes the views through its public
 * final fields and getRoot.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.vips.svip.widgets.SVipRecordView;

/**
 * Implements ViewBinding so that code which only knows the interface can still reach the root
 * through getRoot. The class is final and its constructor private, so bind is the only place an
 * instance comes from.
 */
public final class ActivityGirlVipDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and never null on a built instance, because bind rejects a
   * null lookup before it constructs anything; callers can read the fields without checks.
   */
  @NonNull
  public final RecyclerView VipPackageRecyclerView;

  @NonNull
  public final RecyclerView VipPrivilegeRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView discountTip;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Declared as a plain View rather than a subclass, so only View methods are available on it
   * without a cast; payZhifuBao is typed the same way.
   */
  @NonNull
  public final View payWeixin;

  @NonNull
  public final TextView payWeixinText;

  @NonNull
  public final View payZhifuBao;

  @NonNull
  public final TextView payZhifuBaoText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as SVipRecordView, so the layout entry with this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SVipRecordView svipRecordView;

  @NonNull
  public final TextView timeDay;

  @NonNull
  public final TextView timeDayText;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final TextView timeHourText;

  @NonNull
  public final TextView timeMinute;

  @NonNull
  public final TextView timeMinuteText;

  @NonNull
  public final TextView timeSecond;

  @NonNull
  public final TextView timeSecondText;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final ImageView topCardBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vipPrivilegeName;

  @NonNull
  public final TextView vipUserAgreement;

  @NonNull
  public final TextView vipUserDescribe;

  @NonNull
  public final ImageView vipUserHead;

  @NonNull
  public final TextView vipUserName;

  /**
   * Only stores its arguments and performs no checks of its own; it relies on bind having already
   * proved every argument non-null.
   */
  private ActivityGirlVipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView VipPackageRecyclerView, @NonNull RecyclerView VipPrivilegeRecyclerView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView buyVip,
      @NonNull ConstraintLayout discountLayout, @NonNull TextView discountTip,
      @NonNull ImageView fitsSys, @NonNull ImageView ivLeft, @NonNull View payWeixin,
      @NonNull TextView payWeixinText, @NonNull View payZhifuBao,
      @NonNull TextView payZhifuBaoText, @NonNull NestedScrollView scrollView,
      @NonNull SVipRecordView svipRecordView, @NonNull TextView timeDay,
      @NonNull TextView timeDayText, @NonNull TextView timeHour,
      @NonNull TextView timeHourText, @NonNull TextView timeMinute,
      @NonNull TextView timeMinuteText, @NonNull TextView timeSecond,
      @NonNull TextView timeSecondText, @NonNull RelativeLayout toolBar,
      @NonNull ImageView topCardBackground, @NonNull TextView tvTitle,
      @NonNull TextView vipPrivilegeName, @NonNull TextView vipUserAgreement,
      @NonNull TextView vipUserDescribe, @NonNull ImageView vipUserHead,
      @NonNull TextView vipUserName) {
    this.rootView = rootView;
    this.VipPackageRecyclerView = VipPackageRecyclerView;
    this.VipPrivilegeRecyclerView = VipPrivilegeRecyclerView;
    this.bottomLayout = bottomLayout;
    this.buyVip = buyVip;
    this.discountLayout = discountLayout;
    this.discountTip = discountTip;
    this.fitsSys = fitsSys;
    this.ivLeft = ivLeft;
    this.payWeixin = payWeixin;
    this.payWeixinText = payWeixinText;
    this.payZhifuBao = payZhifuBao;
    this.payZhifuBaoText = payZhifuBaoText;
    this.scrollView = scrollView;
    this.svipRecordView = svipRecordView;
    this.timeDay = timeDay;
    this.timeDayText = timeDayText;
    this.timeHour = timeHour;
    this.timeHourText = timeHourText;
    this.timeMinute = timeMinute;
    this.timeMinuteText = timeMinuteText;
    this.timeSecond = timeSecond;
    this.timeSecondText = timeSecondText;
    this.toolBar = toolBar;
    this.topCardBackground = topCardBackground;
    this.tvTitle = tvTitle;
    this.vipPrivilegeName = vipPrivilegeName;
    this.vipUserAgreement = vipUserAgreement;
    this.vipUserDescribe = vipUserDescribe;
    this.vipUserHead = vipUserHead;
    this.vipUserName = vipUserName;
  }

  /**
   * Returns the root captured at construction, which the caller must add to the screen itself when
   * inflate did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent;
   * use the three-argument form when the parent's layout params matter.
   */
  @NonNull
  public static ActivityGirlVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGirlVipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can use parent to build the
    // root's layout parameters and still return the root itself rather than the parent; adding
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_girl_vip_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views and views supplied from outside go
    // through the same missing-view check.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one produced by inflate. The
   * root must be a ConstraintLayout or the cast at the end throws ClassCastException, and that
   * cast is reached only after all thirty lookups succeed.
   */
  @NonNull
  public static ActivityGirlVipDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed. The order of the lookups therefore decides which id is reported when several
    // are missing: if both buyVip and tvTitle are absent, the message names buyVip.
    missingId: {
      id = R.id.VipPackageRecyclerView;
      RecyclerView VipPackageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VipPackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.VipPrivilegeRecyclerView;
      RecyclerView VipPrivilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VipPrivilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyVip;
      TextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountTip;
      TextView discountTip = ViewBindings.findChildViewById(rootView, id);
      if (discountTip == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.payWeixin;
      View payWeixin = ViewBindings.findChildViewById(rootView, id);
      if (payWeixin == null) {
        break missingId;
      }

      id = R.id.payWeixinText;
      TextView payWeixinText = ViewBindings.findChildViewById(rootView, id);
      if (payWeixinText == null) {
        break missingId;
      }

      id = R.id.payZhifuBao;
      View payZhifuBao = ViewBindings.findChildViewById(rootView, id);
      if (payZhifuBao == null) {
        break missingId;
      }

      id = R.id.payZhifuBaoText;
      TextView payZhifuBaoText = ViewBindings.findChildViewById(rootView, id);
      if (payZhifuBaoText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svipRecordView;
      SVipRecordView svipRecordView = ViewBindings.findChildViewById(rootView, id);
      if (svipRecordView == null) {
        break missingId;
      }

      id = R.id.timeDay;
      TextView timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.timeDayText;
      TextView timeDayText = ViewBindings.findChildViewById(rootView, id);
      if (timeDayText == null) {
        break missingId;
      }

      id = R.id.timeHour;
      TextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.timeHourText;
      TextView timeHourText = ViewBindings.findChildViewById(rootView, id);
      if (timeHourText == null) {
        break missingId;
      }

      id = R.id.timeMinute;
      TextView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.timeMinuteText;
      TextView timeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteText == null) {
        break missingId;
      }

      id = R.id.timeSecond;
      TextView timeSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond == null) {
        break missingId;
      }

      id = R.id.timeSecondText;
      TextView timeSecondText = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topCardBackground;
      ImageView topCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (topCardBackground == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeName;
      TextView vipPrivilegeName = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeName == null) {
        break missingId;
      }

      id = R.id.vipUserAgreement;
      TextView vipUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vipUserAgreement == null) {
        break missingId;
      }

      id = R.id.vipUserDescribe;
      TextView vipUserDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vipUserDescribe == null) {
        break missingId;
      }

      id = R.id.vipUserHead;
      ImageView vipUserHead = ViewBindings.findChildViewById(rootView, id);
      if (vipUserHead == null) {
        break missingId;
      }

      id = R.id.vipUserName;
      TextView vipUserName = ViewBindings.findChildViewById(rootView, id);
      if (vipUserName == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new ActivityGirlVipDetailsBinding((ConstraintLayout) rootView,
          VipPackageRecyclerView, VipPrivilegeRecyclerView, bottomLayout, buyVip, discountLayout,
          discountTip, fitsSys, ivLeft, payWeixin, payWeixinText, payZhifuBao, payZhifuBaoText,
          scrollView, svipRecordView, timeDay, timeDayText, timeHour, timeHourText, timeMinute,
          timeMinuteText, timeSecond, timeSecondText, toolBar, topCardBackground, tvTitle,
          vipPrivilegeName, vipUserAgreement, vipUserDescribe, vipUserHead, vipUserName);
    }
    // Turns the numeric id into its full resource name, a string of the form
    // package:id/vipUserName, so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than later, at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
