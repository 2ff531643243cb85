/*
 * Binds the game center activity layout. It exposes the ConstraintLayout root plus six children:
 * fitsSys, back, tv1, tv2, tv3 and viewpager. inflate produces the tree, and bind checks the six
 * ids in that order. bind either constructs the instance or throws for the first id it cannot
 * find. Nothing changes after construction, since every field is final.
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
import zyx.unico.sdk.widgets.pub.BugFixViewPager;

/**
 * Views of game_center_activity. Each field is non-null once bind returns.
 */
public final class GameCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fitsSys;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The lookup result is assigned to a BugFixViewPager variable, so a view with this id of an
   * unrelated class raises ClassCastException in bind instead of being stored.
   */
  @NonNull
  public final BugFixViewPager viewpager;

  private GameCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fitsSys, @NonNull ImageView back, @NonNull TextView tv1,
          @NonNull TextView tv2, @NonNull TextView tv3, @NonNull BugFixViewPager viewpager) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.back = back;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.game_center_activity, parent, false);
    // The caller must supply a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterActivityBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, and each one leaves the block on null. A missing tv2 leaves id at
    // R.id.tv2, skips tv3 and viewpager, and the thrown message names tv2.
    missingId: {
      id = R.id.fitsSys;
      ConstraintLayout fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BugFixViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all six views were found non-null.
      return new GameCenterActivityBinding((ConstraintLayout) rootView, fitsSys, back, tv1, tv2,
          tv3, viewpager);
    }
    // Turns the id that broke out of the block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
