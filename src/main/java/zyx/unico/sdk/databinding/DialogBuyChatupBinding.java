/*
 * Binds the dialog_buy_chatup layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves the thirteen child IDs in a fixed order and constructs the immutable binding only when
 * every one is found. Otherwise the first unresolved ID aborts binding with a NullPointerException
 * that names that resource.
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
import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;

public final class DialogBuyChatupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView buyChatUpButton;

  @NonNull
  public final View buyContentView;

  /**
   * Declared as the app's CustomSpaceEditText, so the layout must use that class or a subclass for
   * this ID; otherwise the generic lookup result fails its implicit cast in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CustomSpaceEditText inputChatUpCount;

  @NonNull
  public final TextView inputLeft;

  @NonNull
  public final TextView inputRight;

  @NonNull
  public final TextView seeHeartLevel;

  @NonNull
  public final ImageView titleView;

  @NonNull
  public final ImageView titleView1;

  @NonNull
  public final ImageView titleView2;

  @NonNull
  public final ImageView titleView3;

  @NonNull
  public final TextView totalCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private DialogBuyChatupBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView bottomTips, @NonNull TextView buyChatUpButton,
      @NonNull View buyContentView, @NonNull CustomSpaceEditText inputChatUpCount,
      @NonNull TextView inputLeft, @NonNull TextView inputRight, @NonNull TextView seeHeartLevel,
      @NonNull ImageView titleView, @NonNull ImageView titleView1, @NonNull ImageView titleView2,
      @NonNull ImageView titleView3, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomTips = bottomTips;
    this.buyChatUpButton = buyChatUpButton;
    this.buyContentView = buyContentView;
    this.inputChatUpCount = inputChatUpCount;
    this.inputLeft = inputLeft;
    this.inputRight = inputRight;
    this.seeHeartLevel = seeHeartLevel;
    this.titleView = titleView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyChatupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyChatupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the parent only supplies layout params; attaching is done
    // below, and bind gets the layout's own root rather than the parent that inflating with true
    // would return.
    View root = inflater.inflate(R.layout.dialog_buy_chatup, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyChatupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on its first null, leaving id set to that
    // view's ID and skipping the rest; if both titleView2 and totalCount were absent, only
    // titleView2 would be reported.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTips;
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.buyChatUpButton;
      TextView buyChatUpButton = ViewBindings.findChildViewById(rootView, id);
      if (buyChatUpButton == null) {
        break missingId;
      }

      id = R.id.buyContentView;
      View buyContentView = ViewBindings.findChildViewById(rootView, id);
      if (buyContentView == null) {
        break missingId;
      }

      id = R.id.inputChatUpCount;
      CustomSpaceEditText inputChatUpCount = ViewBindings.findChildViewById(rootView, id);
      if (inputChatUpCount == null) {
        break missingId;
      }

      id = R.id.inputLeft;
      TextView inputLeft = ViewBindings.findChildViewById(rootView, id);
      if (inputLeft == null) {
        break missingId;
      }

      id = R.id.inputRight;
      TextView inputRight = ViewBindings.findChildViewById(rootView, id);
      if (inputRight == null) {
        break missingId;
      }

      id = R.id.seeHeartLevel;
      TextView seeHeartLevel = ViewBindings.findChildViewById(rootView, id);
      if (seeHeartLevel == null) {
        break missingId;
      }

      id = R.id.titleView;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleView1;
      ImageView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.titleView2;
      ImageView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.titleView3;
      ImageView titleView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleView3 == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; binding any other kind of
      // root throws ClassCastException here.
      return new DialogBuyChatupBinding((ConstraintLayout) rootView, bgView, bottomTips,
          buyChatUpButton, buyContentView, inputChatUpCount, inputLeft, inputRight, seeHeartLevel,
          titleView, titleView1, titleView2, titleView3, totalCount);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
