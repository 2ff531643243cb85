/*
 * Binds the thirteen child views of the item_boy_see_girl layout, which sits under a
 * ConstraintLayout root, so list code can fill a row without repeated lookups. Every instance
 * comes from bind, reached directly or through either inflate overload. bind resolves the children
 * in field order and builds the object only if all of them are found. The fields are final and set
 * once in the constructor, so a binding stays tied to the one view tree it was made from.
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

public final class ItemBoySeeGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatFlag;

  @NonNull
  public final ImageView chatUpButton;

  @NonNull
  public final ImageView floatTip;

  @NonNull
  public final ImageView imgFriendsGirlHead;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final ImageView onlineStatus;

  /**
   * rightMenus and underLine are typed as plain View, so bind accepts any view class with those
   * ids.
   */
  @NonNull
  public final View rightMenus;

  @NonNull
  public final TextView txtFriendsGirlName;

  @NonNull
  public final TextView txtSignature;

  @NonNull
  public final View underLine;

  @NonNull
  public final TextView userPosition;

  /**
   * A ConstraintLayout found by id below the root, separate from the rootView field.
   */
  @NonNull
  public final ConstraintLayout userPositionLayout;

  @NonNull
  public final ImageView videoButton;

  private ItemBoySeeGirlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatFlag,
      @NonNull ImageView chatUpButton, @NonNull ImageView floatTip,
      @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView letterButton,
      @NonNull ImageView onlineStatus, @NonNull View rightMenus,
      @NonNull TextView txtFriendsGirlName, @NonNull TextView txtSignature,
      @NonNull View underLine, @NonNull TextView userPosition,
      @NonNull ConstraintLayout userPositionLayout, @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.chatFlag = chatFlag;
    this.chatUpButton = chatUpButton;
    this.floatTip = floatTip;
    this.imgFriendsGirlHead = imgFriendsGirlHead;
    this.letterButton = letterButton;
    this.onlineStatus = onlineStatus;
    this.rightMenus = rightMenus;
    this.txtFriendsGirlName = txtFriendsGirlName;
    this.txtSignature = txtSignature;
    this.underLine = underLine;
    this.userPosition = userPosition;
    this.userPositionLayout = userPositionLayout;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoySeeGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the row is
    // never attached; this suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoySeeGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the row itself. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_boy_see_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoySeeGirlBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single failure exit: each of the thirteen checks either continues
    // or stores its id and breaks to the exception code after the block.
    missingId: {
      TextView chatFlag = ViewBindings.findChildViewById(rootView, R.id.chatFlag);
      if (chatFlag == null) {
        id = R.id.chatFlag;
        break missingId;
      }

      ImageView chatUpButton = ViewBindings.findChildViewById(rootView, R.id.chatUpButton);
      if (chatUpButton == null) {
        id = R.id.chatUpButton;
        break missingId;
      }

      ImageView floatTip = ViewBindings.findChildViewById(rootView, R.id.floatTip);
      if (floatTip == null) {
        id = R.id.floatTip;
        break missingId;
      }

      ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, R.id.imgFriendsGirlHead);
      if (imgFriendsGirlHead == null) {
        id = R.id.imgFriendsGirlHead;
        break missingId;
      }

      ImageView letterButton = ViewBindings.findChildViewById(rootView, R.id.letterButton);
      if (letterButton == null) {
        id = R.id.letterButton;
        break missingId;
      }

      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, R.id.onlineStatus);
      if (onlineStatus == null) {
        id = R.id.onlineStatus;
        break missingId;
      }

      View rightMenus = ViewBindings.findChildViewById(rootView, R.id.rightMenus);
      if (rightMenus == null) {
        id = R.id.rightMenus;
        break missingId;
      }

      TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, R.id.txtFriendsGirlName);
      if (txtFriendsGirlName == null) {
        id = R.id.txtFriendsGirlName;
        break missingId;
      }

      TextView txtSignature = ViewBindings.findChildViewById(rootView, R.id.txtSignature);
      if (txtSignature == null) {
        id = R.id.txtSignature;
        break missingId;
      }

      View underLine = ViewBindings.findChildViewById(rootView, R.id.underLine);
      if (underLine == null) {
        id = R.id.underLine;
        break missingId;
      }

      TextView userPosition = ViewBindings.findChildViewById(rootView, R.id.userPosition);
      if (userPosition == null) {
        id = R.id.userPosition;
        break missingId;
      }

      ConstraintLayout userPositionLayout = ViewBindings.findChildViewById(rootView, R.id.userPositionLayout);
      if (userPositionLayout == null) {
        id = R.id.userPositionLayout;
        break missingId;
      }

      ImageView videoButton = ViewBindings.findChildViewById(rootView, R.id.videoButton);
      if (videoButton == null) {
        id = R.id.videoButton;
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type (ImageView, TextView, View), so a swap would still compile and put views in the wrong
      // fields.
      return new ItemBoySeeGirlBinding((ConstraintLayout) rootView, chatFlag, chatUpButton,
          floatTip, imgFriendsGirlHead, letterButton, onlineStatus, rightMenus, txtFriendsGirlName,
          txtSignature, underLine, userPosition, userPositionLayout, videoButton);
    }
    // Example: with chatFlag present but chatUpButton absent, the second check breaks, and the
    // message reads Missing required view with ID: followed by the full resource name of
    // chatUpButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
