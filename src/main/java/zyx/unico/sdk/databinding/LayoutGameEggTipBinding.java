/*
 * Wraps layout_game_egg_tip, whose one required child is a NoClickRecyclerView. inflate attaches
 * the layout under the given parent and binds that parent, so the parent becomes the binding's
 * root; bind throws if the child is absent.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class LayoutGameEggTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NoClickRecyclerView recyclerView;

  private LayoutGameEggTipBinding(@NonNull View rootView,
      @NonNull NoClickRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameEggTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Reached only when a caller ignores @NonNull; the annotation itself does not stop a null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new views to it, which is why bind can
    // then find them under parent.
    inflater.inflate(R.layout.layout_game_egg_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameEggTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A view with this ID that is not a NoClickRecyclerView fails the implicit cast with
      // ClassCastException.
      NoClickRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutGameEggTipBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
