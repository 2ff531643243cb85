/*
 * Wraps layout_game_mining_history2, exposing a FrameLayout and a TextView. inflate attaches the
 * layout to the given parent and binds that parent, so the parent is the root; bind can also wrap
 * a view that already contains both children. It has the same fields as
 * LayoutGameMiningHistoryBinding but reads a different layout resource.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class LayoutGameMiningHistory2Binding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout history;

  @NonNull
  public final TextView historyTitle;

  private LayoutGameMiningHistory2Binding(@NonNull View rootView,
      @NonNull FrameLayout history, @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.history = history;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not prevent null at run time, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind can search parent for them.
    inflater.inflate(R.layout.layout_game_mining_history2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningHistory2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.history;
      // A view with this ID that is not a FrameLayout throws ClassCastException from the implicit
      // cast.
      FrameLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      return new LayoutGameMiningHistory2Binding(rootView, history, historyTitle);
    }
    // id names the failed lookup; if history is present but historyTitle is not, the message names
    // historyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
