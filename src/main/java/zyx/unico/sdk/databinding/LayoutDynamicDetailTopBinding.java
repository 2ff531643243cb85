/*
 * Exposes the fourteen child views of layout_dynamic_detail_top as final fields, including a
 * DynamicAvatarView, a DynamicPicturesLayout, a DynamicCommentsLayout, and several text and image
 * views. The view ids and field types match ItemDynamicPopularBinding, but everything here is
 * inflated from and bound to layout_dynamic_detail_top. inflate inflates that layout and calls
 * bind. bind walks the ids in order and builds the object through the private constructor only if
 * none is missing and the root casts to ConstraintLayout.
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
import zyx.unico.sdk.main.dynamic.widgets.DynamicAvatarView;
import zyx.unico.sdk.main.dynamic.widgets.DynamicCommentsLayout;
import zyx.unico.sdk.main.dynamic.widgets.DynamicPicturesLayout;

/**
 * Views of layout_dynamic_detail_top. Each field is non-null once bind returns.
 */
public final class LayoutDynamicDetailTopBinding implements ViewBinding {
  /**
   * This is the view given to bind, kept as a ConstraintLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed with the DynamicAvatarView class. Its lookup throws ClassCastException if
   * a view of another type carries this id.
   */
  @NonNull
  public final DynamicAvatarView imgDynamicPopularHead;

  @NonNull
  public final TextView txtDynamicPopularNickname;

  @NonNull
  public final ImageView nobleLevelFlag;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final TextView txtDynamicReal;

  @NonNull
  public final TextView txtDynamicPopularSex;

  @NonNull
  public final TextView txtDynamicPopularAddressAndTime;

  @NonNull
  public final ImageView imgDynamicPopularMore;

  @NonNull
  public final TextView txtDynamicPopularContent;

  @NonNull
  public final DynamicPicturesLayout layPictures;

  @NonNull
  public final TextView imgDynamicPopularLike;

  @NonNull
  public final TextView imgDynamicPopularComment;

  @NonNull
  public final TextView letterButton;

  @NonNull
  public final DynamicCommentsLayout layComments;

  /**
   * Reachable only from bind, so every argument is a view that a lookup has already returned
   * non-null.
   */
  private LayoutDynamicDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicAvatarView imgDynamicPopularHead,
          @NonNull TextView txtDynamicPopularNickname, @NonNull ImageView nobleLevelFlag,
              @NonNull ImageView vipFlag, @NonNull TextView txtDynamicReal,
                  @NonNull TextView txtDynamicPopularSex,
                      @NonNull TextView txtDynamicPopularAddressAndTime,
                          @NonNull ImageView imgDynamicPopularMore,
                              @NonNull TextView txtDynamicPopularContent,
                                  @NonNull DynamicPicturesLayout layPictures,
                                      @NonNull TextView imgDynamicPopularLike,
                                          @NonNull TextView imgDynamicPopularComment,
                                              @NonNull TextView letterButton,
                                                  @NonNull DynamicCommentsLayout layComments) {
    this.rootView = rootView;
    this.imgDynamicPopularHead = imgDynamicPopularHead;
    this.txtDynamicPopularNickname = txtDynamicPopularNickname;
    this.nobleLevelFlag = nobleLevelFlag;
    this.vipFlag = vipFlag;
    this.txtDynamicReal = txtDynamicReal;
    this.txtDynamicPopularSex = txtDynamicPopularSex;
    this.txtDynamicPopularAddressAndTime = txtDynamicPopularAddressAndTime;
    this.imgDynamicPopularMore = imgDynamicPopularMore;
    this.txtDynamicPopularContent = txtDynamicPopularContent;
    this.layPictures = layPictures;
    this.imgDynamicPopularLike = imgDynamicPopularLike;
    this.imgDynamicPopularComment = imgDynamicPopularComment;
    this.letterButton = letterButton;
    this.layComments = layComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // while still returning the root rather than parent. addView then attaches when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_dynamic_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: the first null lookup jumps past the return to the throw, with id
    // left at the id searched, and later ids are not checked.
    missingId: {
      id = R.id.imgDynamicPopularHead;
      DynamicAvatarView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularHead == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularNickname;
      TextView txtDynamicPopularNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularNickname == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.txtDynamicReal;
      TextView txtDynamicReal = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicReal == null) {
        break missingId;
      }

      // With the first six views present and txtDynamicPopularSex absent, the break runs while id
      // equals R.id.txtDynamicPopularSex, so that name appears in the exception.
      id = R.id.txtDynamicPopularSex;
      TextView txtDynamicPopularSex = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularSex == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularAddressAndTime;
      TextView txtDynamicPopularAddressAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularAddressAndTime == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularMore;
      ImageView imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularMore == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularContent;
      TextView txtDynamicPopularContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularContent == null) {
        break missingId;
      }

      // The assignment checks the type: a view under R.id.layPictures that is not a
      // DynamicPicturesLayout throws ClassCastException rather than breaking out.
      id = R.id.layPictures;
      DynamicPicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
      if (layPictures == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularLike;
      TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularLike == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularComment;
      TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularComment == null) {
        break missingId;
      }

      // letterButton is the thirteenth of fourteen lookups, so it is reported missing only when
      // the twelve before it succeeded.
      id = R.id.letterButton;
      TextView letterButton = ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.layComments;
      DynamicCommentsLayout layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the root is not a ConstraintLayout,
      // even when every child was found.
      return new LayoutDynamicDetailTopBinding((ConstraintLayout) rootView, imgDynamicPopularHead,
          txtDynamicPopularNickname, nobleLevelFlag, vipFlag, txtDynamicReal,
              txtDynamicPopularSex, txtDynamicPopularAddressAndTime, imgDynamicPopularMore,
                  txtDynamicPopularContent, layPictures, imgDynamicPopularLike,
                      imgDynamicPopularComment, letterButton, layComments);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
