/*
 * Binds a ViewPager and a PicturesIndicator from a merge layout: inflate attaches the layout's
 * children to the caller's parent and hands that parent to bind, so it becomes what getRoot
 * returns. Both views are looked up under that root; if either is absent, bind throws instead of
 * returning a partial binding.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.PicturesIndicator;

/**
 * Views of the <merge> layout layout_user_pictures, added to the parent that inflate is given.
 */
public final class LayoutUserPicturesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final PicturesIndicator indicator;

  private LayoutUserPicturesBinding(@NonNull View rootView, @NonNull ViewPager imageViewPager,
      @NonNull PicturesIndicator indicator) {
    this.rootView = rootView;
    this.imageViewPager = imageViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_pictures, parent);
    // Because the parent is the root, bind also sees views the parent held before inflating; the
    // first child containing a matching ID wins.
    return bind(parent);
  }

  @NonNull
  public static LayoutUserPicturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup is cast to the declared type, so a view with this ID of another class
      // throws ClassCastException rather than returning null.
      PicturesIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new LayoutUserPicturesBinding(rootView, imageViewPager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
