/*
 * Binds a background view, a back view and a title text from a merge layout, which inflate adds
 * into the given parent before binding that parent as the root. Each view is required and is
 * checked in the order bg, back, tvTitle.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of the <merge> layout toolbar, added to the parent that inflate is given.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg;

  /**
   * Declared as View, so back can be a view of any class in the layout.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView tvTitle;

  private ToolbarBinding(@NonNull View rootView, @NonNull View bg, @NonNull View back,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.back = back;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, as merge content needs; the returned
    // parent is not used because bind is given it directly.
    inflater.inflate(R.layout.toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        // A break here means bg was missing, so back and tvTitle are never looked up.
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarBinding(rootView, bg, back, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
