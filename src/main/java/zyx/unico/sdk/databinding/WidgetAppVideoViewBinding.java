/*
 * Binds a ConstraintLayout holding an AspectRatioFrameLayout container and two images, thumb and
 * loading. inflate builds the root detached, adds it to the parent only when asked, and passes it
 * to bind, which requires all three children before it casts the root.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.widgets.videoview.AspectRatioFrameLayout;

/**
 * Views of widget_app_video_view. Each field is non-null once bind returns.
 */
public final class WidgetAppVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AspectRatioFrameLayout, so a view with this ID of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final AspectRatioFrameLayout container;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ImageView loading;

  private WidgetAppVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioFrameLayout container, @NonNull ImageView thumb,
          @NonNull ImageView loading) {
    this.rootView = rootView;
    this.container = container;
    this.thumb = thumb;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when a parent is given, so the returned view is the ConstraintLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.widget_app_video_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException after the view
      // has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root with no children, or one that is not a ViewGroup, fails at container, the first
      // lookup.
      id = R.id.container;
      AspectRatioFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new WidgetAppVideoViewBinding((ConstraintLayout) rootView, container, thumb, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
