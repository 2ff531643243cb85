/*
 * Holds typed references to the four text views of the new_recharge_product_list_item layout.
 * inflate creates the tree from the layout and hands its root to bind, which finds each TextView
 * by id in declaration order and passes them to the private constructor. The object is immutable
 * afterwards, and getRoot returns the same root that was searched.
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

public final class NewRechargeProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstRechargeHint;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView productHintView;

  @NonNull
  public final TextView productTopIconView;

  private NewRechargeProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstRechargeHint, @NonNull TextView priceView,
      @NonNull TextView productHintView, @NonNull TextView productTopIconView) {
    this.rootView = rootView;
    this.firstRechargeHint = firstRechargeHint;
    this.priceView = priceView;
    this.productHintView = productHintView;
    this.productTopIconView = productTopIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRechargeProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated with no parent, so it gets no layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRechargeProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_recharge_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRechargeProductListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.firstRechargeHint;
      // Assigning the found view to a TextView variable casts it, so if the layout declares a
      // different view type under this id, bind fails with ClassCastException instead of the
      // missing-view error.
      TextView firstRechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeHint == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productHintView;
      TextView productHintView = ViewBindings.findChildViewById(rootView, id);
      if (productHintView == null) {
        break missingId;
      }

      id = R.id.productTopIconView;
      // Example of the order: if productHintView is absent, the search stops there and
      // productTopIconView is never looked up, so only productHintView's name appears in the
      // error.
      TextView productTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (productTopIconView == null) {
        break missingId;
      }

      return new NewRechargeProductListItemBinding((ConstraintLayout) rootView, firstRechargeHint,
          priceView, productHintView, productTopIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
