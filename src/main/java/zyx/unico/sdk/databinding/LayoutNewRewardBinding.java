/*
 * Binds an image and three text views of a merge layout: inflate adds the layout's children
 * straight into the given parent, then bind looks each view up by ID under that parent, which also
 * serves as the root. bind throws at the first ID it cannot find, so a binding is built only when
 * all four views exist.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of the <merge> layout layout_new_reward, added to the parent that inflate is given.
 */
public final class LayoutNewRewardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  private LayoutNewRewardBinding(@NonNull View rootView, @NonNull ImageView ivReward,
      @NonNull TextView timeH, @NonNull TextView timeM, @NonNull TextView timeS) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.timeH = timeH;
    this.timeM = timeM;
    this.timeS = timeS;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merge content needs a parent to attach to, so a null from a Java caller fails here with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_new_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNewRewardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first ID not found; with ivReward and timeH present but timeM
    // absent, the thrown message names timeM's resource.
    missingId: {
      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      return new LayoutNewRewardBinding(rootView, ivReward, timeH, timeM, timeS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
