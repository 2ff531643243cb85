/*
 * Wraps layout_game_mining_zp_tip, exposing a plain View named intercept and a RecyclerView.
 * inflate attaches the layout under the given parent and binds that parent, so getRoot returns the
 * parent; bind throws if either child is missing.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class LayoutGameMiningZpTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind; only its absence fails.
   */
  @NonNull
  public final View intercept;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutGameMiningZpTipBinding(@NonNull View rootView, @NonNull View intercept,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.intercept = intercept;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningZpTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which bind then searches.
    inflater.inflate(R.layout.layout_game_mining_zp_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningZpTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.intercept;
      // Assigning to View needs no narrower cast, so this lookup cannot throw ClassCastException.
      View intercept = ViewBindings.findChildViewById(rootView, id);
      if (intercept == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Unlike intercept, this result is cast to RecyclerView, so a differently typed view with
      // this ID throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutGameMiningZpTipBinding(rootView, intercept, recyclerView);
    }
    // id holds whichever lookup failed; with intercept present but recyclerView absent, the
    // message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
