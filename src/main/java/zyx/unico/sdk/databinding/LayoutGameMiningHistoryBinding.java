/*
 * Wraps layout_game_mining_history, exposing a FrameLayout and a TextView. inflate adds the
 * layout's views to the given parent and binds that parent, so the parent becomes the root; bind
 * can also wrap any view already holding both children. Its shape matches
 * LayoutGameMiningHistory2Binding, but it reads a different layout.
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

public final class LayoutGameMiningHistoryBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate it is the caller's parent, which may hold other views
   * too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout history;

  @NonNull
  public final TextView historyTitle;

  private LayoutGameMiningHistoryBinding(@NonNull View rootView, @NonNull FrameLayout history,
      @NonNull TextView historyTitle) {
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
  public static LayoutGameMiningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time guard for a null parent, which @NonNull alone does not stop; the message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and its return value is not needed
    // because bind searches parent.
    inflater.inflate(R.layout.layout_game_mining_history, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // history is checked before historyTitle, so if both are absent only history is reported.
      id = R.id.history;
      FrameLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      return new LayoutGameMiningHistoryBinding(rootView, history, historyTitle);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
