/*
 * Holds typed references to the nineteen child views of layout_game_mining2: a balance ImageView
 * and ConstraintLayout, three GameMiningBuyModeView, six TextViews and eight GameMiningItemView.
 * inflate puts the layout's views under the supplied parent and then calls bind on that parent, so
 * getRoot returns the parent itself. bind fetches the children one at a time in field order and
 * builds the binding only when every one is found; otherwise it throws, naming the first ID it
 * could not find. The field set is that of LayoutGameMiningBinding plus balanceImage,
 * balanceLayout and selfBalance.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.game.mining.GameMiningBuyModeView;
import zyx.unico.sdk.main.game.mining.GameMiningItemView;

public final class LayoutGameMining2Binding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the caller's parent, which may also hold views
   * that did not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView balanceImage;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final GameMiningBuyModeView buyMode1;

  @NonNull
  public final GameMiningBuyModeView buyMode2;

  @NonNull
  public final GameMiningBuyModeView buyMode3;

  @NonNull
  public final TextView buyModeTitle;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView buyTitle;

  @NonNull
  public final TextView playingCountdown;

  @NonNull
  public final TextView playingTitle;

  @NonNull
  public final TextView selfBalance;

  /**
   * view1 through view8 are eight separate required fields, not an array; each is looked up and
   * null-checked on its own in bind.
   */
  @NonNull
  public final GameMiningItemView view1;

  @NonNull
  public final GameMiningItemView view2;

  @NonNull
  public final GameMiningItemView view3;

  @NonNull
  public final GameMiningItemView view4;

  @NonNull
  public final GameMiningItemView view5;

  @NonNull
  public final GameMiningItemView view6;

  @NonNull
  public final GameMiningItemView view7;

  @NonNull
  public final GameMiningItemView view8;

  /**
   * Private, so instances come only from bind, which passes each argument after confirming it is
   * non-null.
   */
  private LayoutGameMining2Binding(@NonNull View rootView, @NonNull ImageView balanceImage,
      @NonNull ConstraintLayout balanceLayout, @NonNull GameMiningBuyModeView buyMode1,
      @NonNull GameMiningBuyModeView buyMode2, @NonNull GameMiningBuyModeView buyMode3,
      @NonNull TextView buyModeTitle, @NonNull TextView buyNum, @NonNull TextView buyTitle,
      @NonNull TextView playingCountdown, @NonNull TextView playingTitle,
      @NonNull TextView selfBalance, @NonNull GameMiningItemView view1,
      @NonNull GameMiningItemView view2, @NonNull GameMiningItemView view3,
      @NonNull GameMiningItemView view4, @NonNull GameMiningItemView view5,
      @NonNull GameMiningItemView view6, @NonNull GameMiningItemView view7,
      @NonNull GameMiningItemView view8) {
    this.rootView = rootView;
    this.balanceImage = balanceImage;
    this.balanceLayout = balanceLayout;
    this.buyMode1 = buyMode1;
    this.buyMode2 = buyMode2;
    this.buyMode3 = buyMode3;
    this.buyModeTitle = buyModeTitle;
    this.buyNum = buyNum;
    this.buyTitle = buyTitle;
    this.playingCountdown = playingCountdown;
    this.playingTitle = playingTitle;
    this.selfBalance = selfBalance;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMining2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at run time; this check makes a null parent fail with the
    // message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and its return value is dropped
    // because bind searches parent directly.
    inflater.inflate(R.layout.layout_game_mining2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMining2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup; if balanceImage is missing, none of the later IDs are searched.
      id = R.id.balanceImage;
      ImageView balanceImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceImage == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      // The assignment casts the generic result, so a differently typed view with this ID throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.buyMode1;
      GameMiningBuyModeView buyMode1 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode1 == null) {
        break missingId;
      }

      id = R.id.buyMode2;
      GameMiningBuyModeView buyMode2 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode2 == null) {
        break missingId;
      }

      id = R.id.buyMode3;
      GameMiningBuyModeView buyMode3 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode3 == null) {
        break missingId;
      }

      id = R.id.buyModeTitle;
      TextView buyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyModeTitle == null) {
        break missingId;
      }

      id = R.id.buyNum;
      TextView buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.buyTitle;
      TextView buyTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTitle == null) {
        break missingId;
      }

      id = R.id.playingCountdown;
      TextView playingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (playingCountdown == null) {
        break missingId;
      }

      id = R.id.playingTitle;
      TextView playingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingTitle == null) {
        break missingId;
      }

      id = R.id.selfBalance;
      TextView selfBalance = ViewBindings.findChildViewById(rootView, id);
      if (selfBalance == null) {
        break missingId;
      }

      // The eight item views are checked last, so a layout lacking both selfBalance and view5
      // reports selfBalance.
      id = R.id.view1;
      GameMiningItemView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      GameMiningItemView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      GameMiningItemView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      GameMiningItemView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      GameMiningItemView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      GameMiningItemView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      GameMiningItemView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      GameMiningItemView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutGameMining2Binding(rootView, balanceImage, balanceLayout, buyMode1, buyMode2,
          buyMode3, buyModeTitle, buyNum, buyTitle, playingCountdown, playingTitle, selfBalance,
          view1, view2, view3, view4, view5, view6, view7, view8);
    }
    // getResourceName turns the int ID of the failed lookup into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
