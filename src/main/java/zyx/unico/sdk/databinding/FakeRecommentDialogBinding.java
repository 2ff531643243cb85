/*
 * Gives typed access to the eighteen child views of the fake_recomment_dialog layout, whose root
 * is a ConstraintLayout. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks up every id in a fixed order and builds the binding only
 * when all of them are found, so every public field is non-null once an instance exists. The
 * private constructor assigns each field once, and each field points at the live view inside the
 * root, so changes made through it act on that view.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.widgets.videoview.AppVideoView;

/**
 * ViewBinding for /layout/fake_recomment_dialog.xml.
 */
public final class FakeRecommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * button1, button2, contentView and noClickableView are typed as plain View, so only View
   * methods can be reached through them without a cast.
   */
  @NonNull
  public final View button1;

  @NonNull
  public final TextView button1Content;

  @NonNull
  public final TextView button1Text;

  @NonNull
  public final View button2;

  @NonNull
  public final TextView button2Content;

  @NonNull
  public final TextView button2Text;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView isRuning;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final View noClickableView;

  @NonNull
  public final ImageView selectClose;

  @NonNull
  public final ImageView selectDef;

  @NonNull
  public final TextView selectNext;

  @NonNull
  public final TextView selectPrice;

  /**
   * Typed as AppVideoView, so the view with this id in the layout must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppVideoView videoView;

  /**
   * Arguments arrive in the same order as the lookups in bind. Several share a type, for example
   * the eight TextViews, so swapping two would still compile but would wire fields to the wrong
   * views.
   */
  private FakeRecommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View button1,
      @NonNull TextView button1Content, @NonNull TextView button1Text, @NonNull View button2,
      @NonNull TextView button2Content, @NonNull TextView button2Text,
      @NonNull CardView cardLayout, @NonNull ConstraintLayout container,
      @NonNull View contentView, @NonNull TextView isRuning, @NonNull TextView nickName,
      @NonNull View noClickableView, @NonNull ImageView selectClose,
      @NonNull ImageView selectDef, @NonNull TextView selectNext,
      @NonNull TextView selectPrice, @NonNull AppVideoView videoView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.button1 = button1;
    this.button1Content = button1Content;
    this.button1Text = button1Text;
    this.button2 = button2;
    this.button2Content = button2Content;
    this.button2Text = button2Text;
    this.cardLayout = cardLayout;
    this.container = container;
    this.contentView = contentView;
    this.isRuning = isRuning;
    this.nickName = nickName;
    this.noClickableView = noClickableView;
    this.selectClose = selectClose;
    this.selectDef = selectDef;
    this.selectNext = selectNext;
    this.selectPrice = selectPrice;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeRecommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeRecommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root. With true, inflate
    // would return the parent instead and bind would cast the wrong view. Passing attachToParent
    // as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fake_recomment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeRecommentDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so on a break id still holds the one that failed.
    // The order below therefore decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches below the root, not the root itself. It is generic, so the cast
      // to ConstraintLayout happens on this assignment, and a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button1;
      View button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button1Content;
      TextView button1Content = ViewBindings.findChildViewById(rootView, id);
      if (button1Content == null) {
        break missingId;
      }

      id = R.id.button1Text;
      TextView button1Text = ViewBindings.findChildViewById(rootView, id);
      if (button1Text == null) {
        break missingId;
      }

      id = R.id.button2;
      View button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button2Content;
      TextView button2Content = ViewBindings.findChildViewById(rootView, id);
      if (button2Content == null) {
        break missingId;
      }

      id = R.id.button2Text;
      TextView button2Text = ViewBindings.findChildViewById(rootView, id);
      if (button2Text == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.isRuning;
      TextView isRuning = ViewBindings.findChildViewById(rootView, id);
      if (isRuning == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.noClickableView;
      View noClickableView = ViewBindings.findChildViewById(rootView, id);
      if (noClickableView == null) {
        break missingId;
      }

      id = R.id.selectClose;
      ImageView selectClose = ViewBindings.findChildViewById(rootView, id);
      if (selectClose == null) {
        break missingId;
      }

      id = R.id.selectDef;
      ImageView selectDef = ViewBindings.findChildViewById(rootView, id);
      if (selectDef == null) {
        break missingId;
      }

      id = R.id.selectNext;
      TextView selectNext = ViewBindings.findChildViewById(rootView, id);
      if (selectNext == null) {
        break missingId;
      }

      id = R.id.selectPrice;
      TextView selectPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectPrice == null) {
        break missingId;
      }

      id = R.id.videoView;
      AppVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded. The root cast requires that bind was
      // given a ConstraintLayout.
      return new FakeRecommentDialogBinding((ConstraintLayout) rootView, bottomLayout, button1,
          button1Content, button1Text, button2, button2Content, button2Text, cardLayout, container,
          contentView, isRuning, nickName, noClickableView, selectClose, selectDef, selectNext,
          selectPrice, videoView);
    }
    // getResourceName turns the failing id into its full resource name for the message. The
    // exception is a NullPointerException, so callers that catch that type also catch a layout
    // missing a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
