/*
 * Gives typed access to the root and thirteen child views of R.layout.fragment_game_egg, among
 * them three EggButtonView instances, three progress bars and a GameZpResultLayout. inflate
 * creates the tree and delegates to bind. bind resolves the children by id in field order and
 * constructs the binding only if all thirteen are present; otherwise it throws with the name of
 * the first missing id.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.game.egg.widgets.EggButtonView;
import zyx.unico.sdk.main.game.zp.widgets.GameZpResultLayout;

public final class FragmentGameEggBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final EggButtonView button1;

  @NonNull
  public final EggButtonView button2;

  @NonNull
  public final EggButtonView button3;

  @NonNull
  public final ImageView eggView;

  @NonNull
  public final ImageView eggViewAnim;

  @NonNull
  public final GameZpResultLayout layRewardResult;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final ProgressBar loading3;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView titleView;

  private FragmentGameEggBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull EggButtonView button1, @NonNull EggButtonView button2,
      @NonNull EggButtonView button3, @NonNull ImageView eggView, @NonNull ImageView eggViewAnim,
      @NonNull GameZpResultLayout layRewardResult, @NonNull ProgressBar loading1,
      @NonNull ProgressBar loading2, @NonNull ProgressBar loading3, @NonNull ImageView moreView,
      @NonNull TextView tipText, @NonNull ImageView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.eggView = eggView;
    this.eggViewAnim = eggViewAnim;
    this.layRewardResult = layRewardResult;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.moreView = moreView;
    this.tipText = tipText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the call returns the layout root itself. The optional
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_game_egg, parent, false);
    // parent is dereferenced here, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameEggBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor call and lands on the error lines after the
    // block, with id naming the view that was missing.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.button1;
      EggButtonView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      EggButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      EggButtonView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.eggView;
      ImageView eggView = ViewBindings.findChildViewById(rootView, id);
      if (eggView == null) {
        break missingId;
      }

      id = R.id.eggViewAnim;
      ImageView eggViewAnim = ViewBindings.findChildViewById(rootView, id);
      if (eggViewAnim == null) {
        break missingId;
      }

      id = R.id.layRewardResult;
      GameZpResultLayout layRewardResult = ViewBindings.findChildViewById(rootView, id);
      if (layRewardResult == null) {
        break missingId;
      }

      // The three progress bars are checked one by one, so a missing loading2 is reported even
      // though loading1 was found.
      id = R.id.loading1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      ProgressBar loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading3;
      ProgressBar loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleView;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; a different root type makes this cast
      // throw ClassCastException.
      return new FragmentGameEggBinding((ConstraintLayout) rootView, backgroundView, button1,
          button2, button3, eggView, eggViewAnim, layRewardResult, loading1, loading2, loading3,
          moreView, tipText, titleView);
    }
    // Example: if titleView, the last lookup, is missing, the twelve earlier views were found and
    // are dropped. id is R.id.titleView, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
