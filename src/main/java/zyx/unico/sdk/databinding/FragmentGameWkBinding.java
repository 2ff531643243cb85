/*
 * Binds the root and seven children of R.layout.fragment_game_wk. It uses the same ids as the
 * mining dialog binding, but gameLayout and historyLayout are typed GameMiningZp2Layout and
 * GameMiningHistoryLayout2, and there are no balance or tip views. inflate creates the tree and
 * calls bind, which checks the seven ids in order and either builds the binding or throws naming
 * the first one not found.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.game.gamecenter.GameMiningHistoryLayout2;
import zyx.unico.sdk.main.game.gamecenter.GameMiningZp2Layout;
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView;

public final class FragmentGameWkBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPart1;

  @NonNull
  public final View bgPart2;

  @NonNull
  public final GameMiningZp2Layout gameLayout;

  @NonNull
  public final GameMiningHistoryLayout2 historyLayout;

  @NonNull
  public final MiningLuckyAnimView luckyAnimView;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all seven children already resolved to
   * non-null views.
   */
  private FragmentGameWkBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPart1,
      @NonNull View bgPart2, @NonNull GameMiningZp2Layout gameLayout,
      @NonNull GameMiningHistoryLayout2 historyLayout, @NonNull MiningLuckyAnimView luckyAnimView,
      @NonNull ImageView menuMore, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bgPart1 = bgPart1;
    this.bgPart2 = bgPart2;
    this.gameLayout = gameLayout;
    this.historyLayout = historyLayout;
    this.luckyAnimView = luckyAnimView;
    this.menuMore = menuMore;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameWkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameWkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is returned. The parent only supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.fragment_game_wk, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameWkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id left on the failed
    // lookup. Ids after it are not looked up.
    missingId: {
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
      GameMiningZp2Layout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      GameMiningHistoryLayout2 historyLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the layout root to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new FragmentGameWkBinding((ConstraintLayout) rootView, bgPart1, bgPart2, gameLayout,
          historyLayout, luckyAnimView, menuMore, refreshLayout);
    }
    // Example: if refreshLayout, the last lookup, is missing, the six earlier views are dropped
    // and id is R.id.refreshLayout. Its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
