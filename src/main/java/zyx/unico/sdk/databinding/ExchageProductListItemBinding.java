/*
 * Binds the charm and sweetBeans text views of the exchage_product_list_item layout, whose root
 * must be an AutoSelectChildConstraintLayout. Both inflate overloads end in bind on the inflated
 * root. bind looks up each child id in order and either returns a binding that holds both views or
 * throws, naming the first id it did not find.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.widgets.AutoSelectChildConstraintLayout;

/**
 * ViewBinding for /layout/exchage_product_list_item.xml.
 */
public final class ExchageProductListItemBinding implements ViewBinding {
  @NonNull
  private final AutoSelectChildConstraintLayout rootView;

  @NonNull
  public final TextView charm;

  @NonNull
  public final TextView sweetBeans;

  private ExchageProductListItemBinding(@NonNull AutoSelectChildConstraintLayout rootView,
      @NonNull TextView charm, @NonNull TextView sweetBeans) {
    this.rootView = rootView;
    this.charm = charm;
    this.sweetBeans = sweetBeans;
  }

  @Override
  @NonNull
  public AutoSelectChildConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchageProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams. Use the
    // three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchageProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done separately below. Passing
    // attachToParent as true with a null parent therefore ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.exchage_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchageProductListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.charm;
      TextView charm = ViewBindings.findChildViewById(rootView, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.sweetBeans;
      TextView sweetBeans = ViewBindings.findChildViewById(rootView, id);
      if (sweetBeans == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root of another type, even when
      // both children are present.
      return new ExchageProductListItemBinding((AutoSelectChildConstraintLayout) rootView, charm,
          sweetBeans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
