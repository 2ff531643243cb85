/*
 * Binds three views of a merge layout by ID under the parent that inflate attaches the layout to:
 * a plain view, a RecyclerView and another plain view. The lookups run in field order and stop at
 * the first missing ID, which bind reports by its resource name in a NullPointerException; nothing
 * is returned in that case.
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

/**
 * Views of the <merge> layout make_new_top_view, added to the parent that inflate is given.
 */
public final class MakeNewTopViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so a widget of any class with this ID passes the lookup.
   */
  @NonNull
  public final View fitsSys;

  @NonNull
  public final RecyclerView makeTopRecyclerView;

  @NonNull
  public final View giftWallHomeView;

  private MakeNewTopViewBinding(@NonNull View rootView, @NonNull View fitsSys,
      @NonNull RecyclerView makeTopRecyclerView, @NonNull View giftWallHomeView) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.makeTopRecyclerView = makeTopRecyclerView;
    this.giftWallHomeView = giftWallHomeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeNewTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.make_new_top_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MakeNewTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fitsSys;
      // The lookup searches inside the root's children, not the root itself; a root that is not a
      // ViewGroup finds nothing, so fitsSys is reported missing.
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.makeTopRecyclerView;
      RecyclerView makeTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (makeTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftWallHomeView;
      View giftWallHomeView = ViewBindings.findChildViewById(rootView, id);
      if (giftWallHomeView == null) {
        break missingId;
      }

      return new MakeNewTopViewBinding(rootView, fitsSys, makeTopRecyclerView, giftWallHomeView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
