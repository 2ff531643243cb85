/*
 * Binds R.layout.fragment_game_mining_dialog: the root plus twelve children, including balance
 * images and texts, background parts, a GameMiningZpLayout, a GameMiningHistoryLayout, a
 * MiningLuckyAnimView, a SwipeRefreshLayout and a GameMiningZpTipLayout. Either inflate path
 * finishes in bind, which looks the children up by id in declaration order. bind returns a binding
 * only if none is missing, and otherwise throws with the first missing id's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.game.mining.GameMiningZpLayout;
import zyx.unico.sdk.main.game.mining.history.GameMiningHistoryLayout;
import zyx.unico.sdk.main.game.mining.tip.GameMiningZpTipLayout;
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView;

public final class FragmentGameMiningDialogBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is the exact view that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceImage;

  @NonNull
  public final ImageView balanceImage2;

  @NonNull
  public final View bgPart1;

  @NonNull
  public final View bgPart2;

  @NonNull
  public final GameMiningZpLayout gameLayout;

  @NonNull
  public final GameMiningHistoryLayout historyLayout;

  @NonNull
  public final MiningLuckyAnimView luckyAnimView;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView selfBalance;

  @NonNull
  public final TextView selfBalanceHz;

  @NonNull
  public final GameMiningZpTipLayout tipLayout;

  /**
   * Only reachable from bind once all twelve children were found. The parameters follow the same
   * order as the lookups and the fields.
   */
  private FragmentGameMiningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceImage, @NonNull ImageView balanceImage2, @NonNull View bgPart1,
      @NonNull View bgPart2, @NonNull GameMiningZpLayout gameLayout,
      @NonNull GameMiningHistoryLayout historyLayout, @NonNull MiningLuckyAnimView luckyAnimView,
      @NonNull ImageView menuMore, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView selfBalance, @NonNull TextView selfBalanceHz,
      @NonNull GameMiningZpTipLayout tipLayout) {
    this.rootView = rootView;
    this.balanceImage = balanceImage;
    this.balanceImage2 = balanceImage2;
    this.bgPart1 = bgPart1;
    this.bgPart2 = bgPart2;
    this.gameLayout = gameLayout;
    this.historyLayout = historyLayout;
    this.luckyAnimView = luckyAnimView;
    this.menuMore = menuMore;
    this.refreshLayout = refreshLayout;
    this.selfBalance = selfBalance;
    this.selfBalanceHz = selfBalanceHz;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMiningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller adds the
    // root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMiningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than the parent. Attaching,
    // when requested, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_game_mining_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMiningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failed check. Each break carries the current
    // value of id to the error lines, and lookups after a failure are skipped.
    missingId: {
      id = R.id.balanceImage;
      ImageView balanceImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceImage == null) {
        break missingId;
      }

      id = R.id.balanceImage2;
      ImageView balanceImage2 = ViewBindings.findChildViewById(rootView, id);
      if (balanceImage2 == null) {
        break missingId;
      }

      id = R.id.bgPart1;
      View bgPart1 = ViewBindings.findChildViewById(rootView, id);
      if (bgPart1 == null) {
        break missingId;
      }

      id = R.id.bgPart2;
      View bgPart2 = ViewBindings.findChildViewById(rootView, id);
      if (bgPart2 == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      GameMiningZpLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      GameMiningHistoryLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.luckyAnimView;
      MiningLuckyAnimView luckyAnimView = ViewBindings.findChildViewById(rootView, id);
      if (luckyAnimView == null) {
        break missingId;
      }

      id = R.id.menuMore;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is resolved by the same id lookup as the others, so it must exist
      // with this id in the inflated tree, not just somewhere in the hierarchy.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selfBalance;
      TextView selfBalance = ViewBindings.findChildViewById(rootView, id);
      if (selfBalance == null) {
        break missingId;
      }

      id = R.id.selfBalanceHz;
      TextView selfBalanceHz = ViewBindings.findChildViewById(rootView, id);
      if (selfBalanceHz == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      GameMiningZpTipLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Every child was found here. The layout root must also be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentGameMiningDialogBinding((ConstraintLayout) rootView, balanceImage,
          balanceImage2, bgPart1, bgPart2, gameLayout, historyLayout, luckyAnimView, menuMore,
          refreshLayout, selfBalance, selfBalanceHz, tipLayout);
    }
    // Example: with bgPart2 missing, balanceImage, balanceImage2 and bgPart1 succeed first, then
    // id stays R.id.bgPart2. The message ends with that id's package:id/bgPart2 style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
