/*
 * Binds noble_bag_item to an image, three text views and a plain View, looked up by the same ids
 * and types as in NobleBagAdmissionItemBinding. inflate creates the view tree from the layout
 * resource and hands it to bind. bind resolves the five ids under the root in a fixed order and
 * either throws for the first unresolved one or builds the holder through the private constructor.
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

public final class NobleBagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pendImageView;

  @NonNull
  public final TextView pendantEndTime;

  @NonNull
  public final TextView pendantSelectButton;

  @NonNull
  public final TextView pendantTitle;

  /**
   * Declared as View rather than a subclass, so no cast can fail for this id; only its absence
   * stops bind.
   */
  @NonNull
  public final View pendantView;

  private NobleBagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pendImageView, @NonNull TextView pendantEndTime,
      @NonNull TextView pendantSelectButton, @NonNull TextView pendantTitle,
      @NonNull View pendantView) {
    this.rootView = rootView;
    this.pendImageView = pendImageView;
    this.pendantEndTime = pendantEndTime;
    this.pendantSelectButton = pendantSelectButton;
    this.pendantTitle = pendantTitle;
    this.pendantView = pendantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleBagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root, not parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.noble_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleBagItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.pendImageView;
      ImageView pendImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendImageView == null) {
        break missingId;
      }

      id = R.id.pendantEndTime;
      TextView pendantEndTime = ViewBindings.findChildViewById(rootView, id);
      if (pendantEndTime == null) {
        break missingId;
      }

      id = R.id.pendantSelectButton;
      TextView pendantSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (pendantSelectButton == null) {
        break missingId;
      }

      id = R.id.pendantTitle;
      TextView pendantTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendantTitle == null) {
        break missingId;
      }

      // Example: if pendImageView through pendantTitle are all found but pendantView is absent, id
      // is R.id.pendantView when the block exits, and the error names it.
      id = R.id.pendantView;
      View pendantView = ViewBindings.findChildViewById(rootView, id);
      if (pendantView == null) {
        break missingId;
      }

      return new NobleBagItemBinding((ConstraintLayout) rootView, pendImageView, pendantEndTime,
          pendantSelectButton, pendantTitle, pendantView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
