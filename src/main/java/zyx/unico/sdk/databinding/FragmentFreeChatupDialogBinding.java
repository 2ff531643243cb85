/*
 * Holds typed references to the root and sixteen child views of
 * R.layout.fragment_free_chatup_dialog. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. Both paths end in bind, which resolves the
 * sixteen ids in a fixed order and builds the binding only when every one is found. All fields are
 * final and set once by the private constructor, so each binding stays tied to the one tree it was
 * bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class FragmentFreeChatupDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout countdown2;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ConstraintLayout recharge3;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView send1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView top;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * matches the field order.
   */
  private FragmentFreeChatupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View bottomLine,
      @NonNull ConstraintLayout countdown2, @NonNull TextView countdownText,
      @NonNull ImageView image1, @NonNull ConstraintLayout recharge3,
      @NonNull TextView rechargeButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView send1, @NonNull TextView text2,
      @NonNull TextView text31, @NonNull TextView text32, @NonNull TextView text33,
      @NonNull TextView tip, @NonNull ImageView top) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.countdown2 = countdown2;
    this.countdownText = countdownText;
    this.image1 = image1;
    this.recharge3 = recharge3;
    this.rechargeButton = rechargeButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send1 = send1;
    this.text2 = text2;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.tip = tip;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeChatupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container. The root gets no layout params from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeChatupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent rather than the layout root, and bind needs the root. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_free_chatup_dialog, parent, false);
    // The manual attach calls addView on parent directly, so callers passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeChatupDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return at the end of the block. Control then reaches
    // the error path with id set to the first id not found, and later ids are never checked.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.countdown2;
      ConstraintLayout countdown2 = ViewBindings.findChildViewById(rootView, id);
      if (countdown2 == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.recharge3;
      ConstraintLayout recharge3 = ViewBindings.findChildViewById(rootView, id);
      if (recharge3 == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send1;
      TextView send1 = ViewBindings.findChildViewById(rootView, id);
      if (send1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text31;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.text32;
      TextView text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Every lookup succeeded here. The cast requires the layout root to be a ConstraintLayout,
      // or a ClassCastException is thrown at this point.
      return new FragmentFreeChatupDialogBinding((ConstraintLayout) rootView, bottomLayout,
          bottomLine, countdown2, countdownText, image1, recharge3, rechargeButton, recyclerView,
          refreshLayout, send1, text2, text31, text32, text33, tip, top);
    }
    // Example: if countdown2 is absent, bottomLayout and bottomLine are found first, then the
    // chain stops with id equal to R.id.countdown2. Its resource name, of the form
    // package:id/countdown2, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with this exception, so a binding is never returned with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
