/*
 * Wraps six child views of the fragment_game_zp layout under its ConstraintLayout root: three text
 * views, a nested ConstraintLayout, and two app views of types GameZpView and GameZpResultLayout.
 * inflate builds the tree and passes the root to bind, which resolves the children by id in
 * declaration order. It returns one binding or throws naming the first missing id. Callers reach
 * the game views only through the public fields after bind succeeds.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.game.zp.widgets.GameZpResultLayout;
import zyx.unico.sdk.main.game.zp.widgets.GameZpView;

/**
 * Views of fragment_game_zp. Each field is non-null once bind returns.
 */
public final class FragmentGameZpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView todayResult;

  /**
   * A second ConstraintLayout inside the root, kept apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout zpContent;

  @NonNull
  public final GameZpView gameView;

  @NonNull
  public final GameZpResultLayout layRewardResult;

  private FragmentGameZpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull TextView rank, @NonNull TextView todayResult, @NonNull ConstraintLayout zpContent,
          @NonNull GameZpView gameView, @NonNull GameZpResultLayout layRewardResult) {
    this.rootView = rootView;
    this.more = more;
    this.rank = rank;
    this.todayResult = todayResult;
    this.zpContent = zpContent;
    this.gameView = gameView;
    this.layRewardResult = layRewardResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameZpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameZpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than parent; a non-null parent
    // still supplies layout params. Attaching is done by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameZpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A layout without todayResult stops at the third step and
    // reports todayResult, without checking zpContent, gameView or layRewardResult.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.todayResult;
      TextView todayResult = ViewBindings.findChildViewById(rootView, id);
      if (todayResult == null) {
        break missingId;
      }

      id = R.id.zpContent;
      ConstraintLayout zpContent = ViewBindings.findChildViewById(rootView, id);
      if (zpContent == null) {
        break missingId;
      }

      id = R.id.gameView;
      // The generic lookup casts to GameZpView on assignment, so a view with this id of another
      // class throws ClassCastException instead of being reported as missing.
      GameZpView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.layRewardResult;
      GameZpResultLayout layRewardResult = ViewBindings.findChildViewById(rootView, id);
      if (layRewardResult == null) {
        break missingId;
      }

      return new FragmentGameZpBinding((ConstraintLayout) rootView, more, rank, todayResult,
          zpContent, gameView, layRewardResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
