/*
 * Binds the views of the activity_user_edit_info layout to typed final fields, so callers can
 * reach each view without looking it up again. inflate builds the view tree from the layout
 * resource, adds it to a parent only when asked, and then passes the root to bind. bind looks up
 * every required child by its id, casts the root to ConstraintLayout and builds the binding
 * through the private constructor. If a lookup returns null, bind stops at the first missing view
 * and throws a NullPointerException that names that id's resource. The fields are final, so a
 * binding always points at the views it found when it was built.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.personal.edit.UserEditTagLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.VideoCoverStatusView;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.VoiceFilePlayView;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Holds one final reference per bound child view plus the root; instances come only from bind,
 * directly or through inflate, because the constructor is private.
 */
public final class ActivityUserEditInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the top element of the inflated layout, which
   * bind requires to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is safe to read without a null check, because bind throws before construction if
   * any lookup fails, so no binding exists with a missing view.
   */
  @NonNull
  public final View acceptAppointment;

  @NonNull
  public final TextView acceptAppointmentValue;

  @NonNull
  public final ConstraintLayout albumEnter;

  @NonNull
  public final View albumPart;

  @NonNull
  public final View attractivePart;

  @NonNull
  public final TextView attractivePartValue;

  /**
   * Held as a plain View, so text or image calls need a cast; the image itself is reached through
   * avatarValue, which is already typed as ImageView.
   */
  @NonNull
  public final View avatar;

  @NonNull
  public final TextView avatarAuth;

  @NonNull
  public final ImageView avatarValue;

  /**
   * Typed as ImageView because bind assigns the lookup to an ImageView variable; if the layout put
   * another view class under this id, that assignment would throw ClassCastException.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final View birthday;

  @NonNull
  public final TextView birthdayValue;

  /**
   * An app widget type; the layout must declare this class or a subclass under the id, or bind
   * fails at the assignment, not at the null check.
   */
  @NonNull
  public final UserEditTagLayout book;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final UserEditTagLayout food;

  @NonNull
  public final View hasCar;

  @NonNull
  public final TextView hasCarValue;

  @NonNull
  public final View hasHouse;

  @NonNull
  public final TextView hasHouseValue;

  @NonNull
  public final View height;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final View homeTown;

  @NonNull
  public final ImageView homeTownIv;

  @NonNull
  public final TextView homeTownName;

  @NonNull
  public final TextView homeTownValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final View job;

  @NonNull
  public final TextView jobValue;

  /**
   * One of several nested ConstraintLayouts found by id among the root's descendants; it is
   * distinct from rootView even though both share the same class.
   */
  @NonNull
  public final ConstraintLayout layBase;

  @NonNull
  public final ConstraintLayout layInterest;

  @NonNull
  public final ConstraintLayout layMore;

  @NonNull
  public final ConstraintLayout layTag;

  /**
   * line1, line2 and line3 are only typed as View, so the binding exposes nothing beyond the base
   * View API for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View marriageBefore;

  @NonNull
  public final TextView marriageBeforeValue;

  @NonNull
  public final View monthSalary;

  @NonNull
  public final TextView monthSalaryValue;

  @NonNull
  public final View moodState;

  @NonNull
  public final TextView moodStateValue;

  @NonNull
  public final UserEditTagLayout movie;

  @NonNull
  public final UserEditTagLayout music;

  @NonNull
  public final View nickname;

  @NonNull
  public final TextView nicknameValue;

  /**
   * Typed as FrameLayout, so callers can add or remove children on it directly without a cast.
   */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final View sign;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView signValue;

  @NonNull
  public final UserEditTagLayout sport;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final UserEditTagLayout tag;

  /**
   * Typed as the app's own toolbar class, so its specific methods are available directly without a
   * cast.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView topBase;

  @NonNull
  public final TextView topInterest;

  @NonNull
  public final TextView topMore;

  @NonNull
  public final TextView topTag;

  @NonNull
  public final UserEditTagLayout travel;

  @NonNull
  public final View videoCover;

  @NonNull
  public final TextView videoCoverText;

  /**
   * Custom view type; its construction happens during inflation, before bind runs, so by the time
   * this field is set the widget already exists.
   */
  @NonNull
  public final VideoCoverStatusView videoCoverValue;

  @NonNull
  public final ConstraintLayout videoEnter;

  @NonNull
  public final View videoPart;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final View voiceFilePlay;

  @NonNull
  public final ImageView voiceFilePlayDelete;

  @NonNull
  public final TextView voiceFilePlayText;

  /**
   * Custom playback view type, kept apart from the voiceFilePlay field, which is only a plain
   * View.
   */
  @NonNull
  public final VoiceFilePlayView voiceFilePlayValue;

  @NonNull
  public final View weight;

  @NonNull
  public final TextView weightValue;

  /**
   * Stores each argument unchanged. Many parameters share a type such as View or TextView, so an
   * argument swapped in bind's call would still compile but would bind the wrong view; the two
   * parameter lists must stay in the same order.
   */
  private ActivityUserEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acceptAppointment, @NonNull TextView acceptAppointmentValue,
      @NonNull ConstraintLayout albumEnter, @NonNull View albumPart, @NonNull View attractivePart,
      @NonNull TextView attractivePartValue, @NonNull View avatar, @NonNull TextView avatarAuth,
      @NonNull ImageView avatarValue, @NonNull ImageView bg, @NonNull View birthday,
      @NonNull TextView birthdayValue, @NonNull UserEditTagLayout book, @NonNull ImageView fitsSys,
      @NonNull UserEditTagLayout food, @NonNull View hasCar, @NonNull TextView hasCarValue,
      @NonNull View hasHouse, @NonNull TextView hasHouseValue, @NonNull View height,
      @NonNull TextView heightValue, @NonNull View homeTown, @NonNull ImageView homeTownIv,
      @NonNull TextView homeTownName, @NonNull TextView homeTownValue, @NonNull ImageView icon,
      @NonNull ImageView iconVideo, @NonNull View job, @NonNull TextView jobValue,
      @NonNull ConstraintLayout layBase, @NonNull ConstraintLayout layInterest,
      @NonNull ConstraintLayout layMore, @NonNull ConstraintLayout layTag, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View marriageBefore,
      @NonNull TextView marriageBeforeValue, @NonNull View monthSalary,
      @NonNull TextView monthSalaryValue, @NonNull View moodState, @NonNull TextView moodStateValue,
      @NonNull UserEditTagLayout movie, @NonNull UserEditTagLayout music, @NonNull View nickname,
      @NonNull TextView nicknameValue, @NonNull FrameLayout settings, @NonNull View sign,
      @NonNull TextView signText, @NonNull TextView signValue, @NonNull UserEditTagLayout sport,
      @NonNull TextView statusText, @NonNull UserEditTagLayout tag, @NonNull AppToolbar toolbar,
      @NonNull TextView topBase, @NonNull TextView topInterest, @NonNull TextView topMore,
      @NonNull TextView topTag, @NonNull UserEditTagLayout travel, @NonNull View videoCover,
      @NonNull TextView videoCoverText, @NonNull VideoCoverStatusView videoCoverValue,
      @NonNull ConstraintLayout videoEnter, @NonNull View videoPart, @NonNull TextView videoText,
      @NonNull View voiceFilePlay, @NonNull ImageView voiceFilePlayDelete,
      @NonNull TextView voiceFilePlayText, @NonNull VoiceFilePlayView voiceFilePlayValue,
      @NonNull View weight, @NonNull TextView weightValue) {
    // Kept in its own private field so getRoot can return it with the narrower ConstraintLayout
    // type.
    this.rootView = rootView;
    this.acceptAppointment = acceptAppointment;
    this.acceptAppointmentValue = acceptAppointmentValue;
    this.albumEnter = albumEnter;
    this.albumPart = albumPart;
    this.attractivePart = attractivePart;
    this.attractivePartValue = attractivePartValue;
    this.avatar = avatar;
    this.avatarAuth = avatarAuth;
    this.avatarValue = avatarValue;
    this.bg = bg;
    this.birthday = birthday;
    this.birthdayValue = birthdayValue;
    this.book = book;
    this.fitsSys = fitsSys;
    this.food = food;
    this.hasCar = hasCar;
    this.hasCarValue = hasCarValue;
    this.hasHouse = hasHouse;
    this.hasHouseValue = hasHouseValue;
    this.height = height;
    this.heightValue = heightValue;
    this.homeTown = homeTown;
    this.homeTownIv = homeTownIv;
    this.homeTownName = homeTownName;
    this.homeTownValue = homeTownValue;
    this.icon = icon;
    this.iconVideo = iconVideo;
    this.job = job;
    this.jobValue = jobValue;
    this.layBase = layBase;
    this.layInterest = layInterest;
    this.layMore = layMore;
    this.layTag = layTag;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.marriageBefore = marriageBefore;
    this.marriageBeforeValue = marriageBeforeValue;
    this.monthSalary = monthSalary;
    this.monthSalaryValue = monthSalaryValue;
    this.moodState = moodState;
    this.moodStateValue = moodStateValue;
    this.movie = movie;
    this.music = music;
    this.nickname = nickname;
    this.nicknameValue = nicknameValue;
    this.settings = settings;
    this.sign = sign;
    this.signText = signText;
    this.signValue = signValue;
    this.sport = sport;
    this.statusText = statusText;
    this.tag = tag;
    this.toolbar = toolbar;
    this.topBase = topBase;
    this.topInterest = topInterest;
    this.topMore = topMore;
    this.topTag = topTag;
    this.travel = travel;
    this.videoCover = videoCover;
    this.videoCoverText = videoCoverText;
    this.videoCoverValue = videoCoverValue;
    this.videoEnter = videoEnter;
    this.videoPart = videoPart;
    this.videoText = videoText;
    this.voiceFilePlay = voiceFilePlay;
    this.voiceFilePlayDelete = voiceFilePlayDelete;
    this.voiceFilePlayText = voiceFilePlayText;
    this.voiceFilePlayValue = voiceFilePlayValue;
    this.weight = weight;
    this.weightValue = weightValue;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root that was passed into bind,
   * already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is created detached; with no parent, the inflater
   * does not build layout params from the root element's layout attributes.
   */
  @NonNull
  public static ActivityUserEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent; a non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_user_edit_info, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is called on it
    // directly; with attachToParent false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after every lookup succeeds, so a
   * wrong root class surfaces as ClassCastException, while a missing child surfaces first as the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityUserEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the code that throws; only the path
    // where all lookups succeed returns from inside it.
    missingId: {
      // findChildViewById searches the descendants of rootView for this id; its generic result is
      // cast to the declared variable type at assignment.
      id = R.id.acceptAppointment;
      View acceptAppointment = ViewBindings.findChildViewById(rootView, id);
      if (acceptAppointment == null) {
        break missingId;
      }

      id = R.id.acceptAppointmentValue;
      TextView acceptAppointmentValue = ViewBindings.findChildViewById(rootView, id);
      if (acceptAppointmentValue == null) {
        break missingId;
      }

      id = R.id.albumEnter;
      ConstraintLayout albumEnter = ViewBindings.findChildViewById(rootView, id);
      if (albumEnter == null) {
        break missingId;
      }

      id = R.id.albumPart;
      View albumPart = ViewBindings.findChildViewById(rootView, id);
      if (albumPart == null) {
        break missingId;
      }

      id = R.id.attractivePart;
      View attractivePart = ViewBindings.findChildViewById(rootView, id);
      if (attractivePart == null) {
        break missingId;
      }

      id = R.id.attractivePartValue;
      TextView attractivePartValue = ViewBindings.findChildViewById(rootView, id);
      if (attractivePartValue == null) {
        break missingId;
      }

      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarAuth;
      TextView avatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuth == null) {
        break missingId;
      }

      id = R.id.avatarValue;
      ImageView avatarValue = ViewBindings.findChildViewById(rootView, id);
      if (avatarValue == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first null one stops the scan; if both avatar and
      // bg were missing, only avatar's id would appear in the error.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.birthday;
      View birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayValue;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      // A failure here can come from a null result, which is reported through the id, or from a
      // class mismatch, which throws ClassCastException before the null check is reached.
      id = R.id.book;
      UserEditTagLayout book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.food;
      UserEditTagLayout food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.hasCar;
      View hasCar = ViewBindings.findChildViewById(rootView, id);
      if (hasCar == null) {
        break missingId;
      }

      id = R.id.hasCarValue;
      TextView hasCarValue = ViewBindings.findChildViewById(rootView, id);
      if (hasCarValue == null) {
        break missingId;
      }

      id = R.id.hasHouse;
      View hasHouse = ViewBindings.findChildViewById(rootView, id);
      if (hasHouse == null) {
        break missingId;
      }

      id = R.id.hasHouseValue;
      TextView hasHouseValue = ViewBindings.findChildViewById(rootView, id);
      if (hasHouseValue == null) {
        break missingId;
      }

      id = R.id.height;
      View height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightValue;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.homeTown;
      View homeTown = ViewBindings.findChildViewById(rootView, id);
      if (homeTown == null) {
        break missingId;
      }

      id = R.id.homeTownIv;
      ImageView homeTownIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTownIv == null) {
        break missingId;
      }

      id = R.id.homeTownName;
      TextView homeTownName = ViewBindings.findChildViewById(rootView, id);
      if (homeTownName == null) {
        break missingId;
      }

      id = R.id.homeTownValue;
      TextView homeTownValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTownValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.job;
      View job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      id = R.id.layBase;
      ConstraintLayout layBase = ViewBindings.findChildViewById(rootView, id);
      if (layBase == null) {
        break missingId;
      }

      id = R.id.layInterest;
      ConstraintLayout layInterest = ViewBindings.findChildViewById(rootView, id);
      if (layInterest == null) {
        break missingId;
      }

      id = R.id.layMore;
      ConstraintLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.layTag;
      ConstraintLayout layTag = ViewBindings.findChildViewById(rootView, id);
      if (layTag == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.marriageBefore;
      View marriageBefore = ViewBindings.findChildViewById(rootView, id);
      if (marriageBefore == null) {
        break missingId;
      }

      id = R.id.marriageBeforeValue;
      TextView marriageBeforeValue = ViewBindings.findChildViewById(rootView, id);
      if (marriageBeforeValue == null) {
        break missingId;
      }

      id = R.id.monthSalary;
      View monthSalary = ViewBindings.findChildViewById(rootView, id);
      if (monthSalary == null) {
        break missingId;
      }

      id = R.id.monthSalaryValue;
      TextView monthSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (monthSalaryValue == null) {
        break missingId;
      }

      id = R.id.moodState;
      View moodState = ViewBindings.findChildViewById(rootView, id);
      if (moodState == null) {
        break missingId;
      }

      id = R.id.moodStateValue;
      TextView moodStateValue = ViewBindings.findChildViewById(rootView, id);
      if (moodStateValue == null) {
        break missingId;
      }

      id = R.id.movie;
      UserEditTagLayout movie = ViewBindings.findChildViewById(rootView, id);
      if (movie == null) {
        break missingId;
      }

      id = R.id.music;
      UserEditTagLayout music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.nickname;
      View nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameValue;
      TextView nicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (nicknameValue == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sign;
      View sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signText;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.signValue;
      TextView signValue = ViewBindings.findChildViewById(rootView, id);
      if (signValue == null) {
        break missingId;
      }

      id = R.id.sport;
      UserEditTagLayout sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tag;
      UserEditTagLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The toolbar is found by id like every other child; nothing in bind depends on where it
      // sits in the hierarchy.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBase;
      TextView topBase = ViewBindings.findChildViewById(rootView, id);
      if (topBase == null) {
        break missingId;
      }

      id = R.id.topInterest;
      TextView topInterest = ViewBindings.findChildViewById(rootView, id);
      if (topInterest == null) {
        break missingId;
      }

      id = R.id.topMore;
      TextView topMore = ViewBindings.findChildViewById(rootView, id);
      if (topMore == null) {
        break missingId;
      }

      id = R.id.topTag;
      TextView topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.travel;
      UserEditTagLayout travel = ViewBindings.findChildViewById(rootView, id);
      if (travel == null) {
        break missingId;
      }

      id = R.id.videoCover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoCoverText;
      TextView videoCoverText = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverText == null) {
        break missingId;
      }

      // Both the text view and the custom status view for the video cover are required; a layout
      // variant lacking either one makes bind throw.
      id = R.id.videoCoverValue;
      VideoCoverStatusView videoCoverValue = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverValue == null) {
        break missingId;
      }

      id = R.id.videoEnter;
      ConstraintLayout videoEnter = ViewBindings.findChildViewById(rootView, id);
      if (videoEnter == null) {
        break missingId;
      }

      id = R.id.videoPart;
      View videoPart = ViewBindings.findChildViewById(rootView, id);
      if (videoPart == null) {
        break missingId;
      }

      id = R.id.videoText;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.voiceFilePlay;
      View voiceFilePlay = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlay == null) {
        break missingId;
      }

      id = R.id.voiceFilePlayDelete;
      ImageView voiceFilePlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlayDelete == null) {
        break missingId;
      }

      id = R.id.voiceFilePlayText;
      TextView voiceFilePlayText = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlayText == null) {
        break missingId;
      }

      // As with every step, id is updated before the lookup, so if this view is missing, id still
      // holds R.id.voiceFilePlayValue when control reaches the throw.
      id = R.id.voiceFilePlayValue;
      VoiceFilePlayView voiceFilePlayValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlayValue == null) {
        break missingId;
      }

      id = R.id.weight;
      View weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Last lookup; reaching past its check means every variable below is non-null, which is what
      // lets the constructor's parameters be marked NonNull.
      id = R.id.weightValue;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The root cast is the only step left that can fail here; the argument order must match the
      // constructor's parameter list exactly.
      return new ActivityUserEditInfoBinding((ConstraintLayout) rootView, acceptAppointment,
          acceptAppointmentValue, albumEnter, albumPart, attractivePart, attractivePartValue,
          avatar, avatarAuth, avatarValue, bg, birthday, birthdayValue, book, fitsSys, food, hasCar,
          hasCarValue, hasHouse, hasHouseValue, height, heightValue, homeTown, homeTownIv,
          homeTownName, homeTownValue, icon, iconVideo, job, jobValue, layBase, layInterest,
          layMore, layTag, line1, line2, line3, marriageBefore, marriageBeforeValue, monthSalary,
          monthSalaryValue, moodState, moodStateValue, movie, music, nickname, nicknameValue,
          settings, sign, signText, signValue, sport, statusText, tag, toolbar, topBase, topInterest,
          topMore, topTag, travel, videoCover, videoCoverText, videoCoverValue, videoEnter,
          videoPart, videoText, voiceFilePlay, voiceFilePlayDelete, voiceFilePlayText,
          voiceFilePlayValue, weight, weightValue);
    }
    // Reached only through a break, so id holds the first missing view's id. If weightValue were
    // missing, getResourceName would return the package-qualified name ending in id/weightValue.
    // getResourceName throws Resources.NotFoundException when the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name turns a bare integer id into a readable message, so the missing view can
    // be matched to the layout resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
