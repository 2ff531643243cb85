/*
 * Wraps the thirteen child views of the egg_rank_item layout under its ConstraintLayout root: a
 * top text, a user image and name, a text named gameGetTianDou, and three numbered sets of gift
 * image, gift count and Group. inflate builds the tree and passes the root to bind, which resolves
 * every child by id in declaration order. It either returns one binding holding all of them or
 * throws a NullPointerException naming the first id absent. The fields are final, so the bound
 * views never change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of egg_rank_item. Each field is non-null once bind returns.
 */
public final class EggRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView gameGetTianDou;

  @NonNull
  public final ImageView giftView1;

  @NonNull
  public final TextView giftCount1;

  /**
   * Group is a ConstraintLayout helper whose visibility and elevation are applied to the views it
   * references; which views group1 references is set in the layout, not here.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final ImageView giftView2;

  @NonNull
  public final TextView giftCount2;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView giftView3;

  @NonNull
  public final TextView giftCount3;

  @NonNull
  public final Group group3;

  /**
   * Private so instances only come from bind, which has already checked each argument for null.
   */
  private EggRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topText,
      @NonNull ImageView userHeadIv, @NonNull TextView userNameTv,
          @NonNull TextView gameGetTianDou, @NonNull ImageView giftView1,
              @NonNull TextView giftCount1, @NonNull Group group1, @NonNull ImageView giftView2,
                  @NonNull TextView giftCount2, @NonNull Group group2,
                      @NonNull ImageView giftView3, @NonNull TextView giftCount3,
                          @NonNull Group group3) {
    this.rootView = rootView;
    this.topText = topText;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
    this.gameGetTianDou = gameGetTianDou;
    this.giftView1 = giftView1;
    this.giftCount1 = giftCount1;
    this.group1 = group1;
    this.giftView2 = giftView2;
    this.giftCount2 = giftCount2;
    this.group2 = group2;
    this.giftView3 = giftView3;
    this.giftCount3 = giftCount3;
    this.group3 = group3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, while a
    // non-null parent still lends layout params. attachToParent true then adds the root with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.egg_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the missing view. A layout
    // lacking only giftCount2 fails on the ninth step and reports giftCount2, and the views after
    // it are never looked up.
    missingId: {
      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.gameGetTianDou;
      TextView gameGetTianDou = ViewBindings.findChildViewById(rootView, id);
      if (gameGetTianDou == null) {
        break missingId;
      }

      id = R.id.giftView1;
      ImageView giftView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftView1 == null) {
        break missingId;
      }

      id = R.id.giftCount1;
      TextView giftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount1 == null) {
        break missingId;
      }

      id = R.id.group1;
      // findChildViewById is generic, so a view with this id of another type fails with
      // ClassCastException rather than taking the null branch.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.giftView2;
      ImageView giftView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftView2 == null) {
        break missingId;
      }

      id = R.id.giftCount2;
      TextView giftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount2 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.giftView3;
      ImageView giftView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftView3 == null) {
        break missingId;
      }

      id = R.id.giftCount3;
      TextView giftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount3 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout.
      return new EggRankItemBinding((ConstraintLayout) rootView, topText, userHeadIv, userNameTv,
          gameGetTianDou, giftView1, giftCount1, group1, giftView2, giftCount2, group2, giftView3,
              giftCount3, group3);
    }
    // getResourceName gives the full resource name of the id, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
