/*
 * Gives typed access to four child views of the start-live layout and its ConstraintLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind looks up baseline,
 * closeButton, beautySettingButton and startLiveButton in that order and throws at the first one
 * that is absent. Every field is final, so an instance keeps the same views for its whole life.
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

/**
 * Views of fragment_start_live. Each field is non-null once bind returns.
 */
public final class FragmentStartLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView beautySettingButton;

  @NonNull
  public final TextView startLiveButton;

  private FragmentStartLiveBinding(@NonNull ConstraintLayout rootView, @NonNull View baseline,
      @NonNull ImageView closeButton, @NonNull TextView beautySettingButton,
          @NonNull TextView startLiveButton) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.closeButton = closeButton;
    this.beautySettingButton = beautySettingButton;
    this.startLiveButton = startLiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, not the parent; a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_start_live, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartLiveBinding bind(@NonNull View rootView) {
    int id;
    // There are four lookups. A missing closeButton stops the search after the second one, so the
    // message names closeButton, and beautySettingButton and startLiveButton are never checked.
    missingId: {
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.beautySettingButton;
      TextView beautySettingButton = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingButton == null) {
        break missingId;
      }

      id = R.id.startLiveButton;
      TextView startLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (startLiveButton == null) {
        break missingId;
      }

      // The cast runs only after all four views are found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new FragmentStartLiveBinding((ConstraintLayout) rootView, baseline, closeButton,
          beautySettingButton, startLiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
