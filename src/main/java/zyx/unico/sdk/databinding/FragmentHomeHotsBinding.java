/*
 * Wraps nine child views of the fragment_home_hots layout under a CoordinatorLayout root: plain
 * views fitsSys and makeView, three image views, an AppBarLayout, a CollapsingToolbarLayout, a
 * TabLayout and a ViewPager2. inflate builds the tree and passes its root to bind, which resolves
 * each child by id in a fixed order. It returns a binding holding all of them, or throws naming
 * the first id absent. getRoot returns the CoordinatorLayout for the caller to place.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import zyx.unico.sdk.R;

/**
 * Views of fragment_home_hots. Each field is non-null once bind returns.
 */
public final class FragmentHomeHotsBinding implements ViewBinding {
  /**
   * The root type is CoordinatorLayout, and getRoot is declared with that type, narrowing the View
   * that the ViewBinding interface promises.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View fitsSys;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View makeView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeHotsBinding(@NonNull CoordinatorLayout rootView, @NonNull View fitsSys,
      @NonNull ImageView search, @NonNull ImageView rank, @NonNull ImageView filter,
          @NonNull AppBarLayout appBarLayout,
              @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View makeView,
                  @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.search = search;
    this.rank = rank;
    this.filter = filter;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.makeView = makeView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root instead of parent, while a given
    // parent still sets layout params. attachToParent true adds it by hand and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_hots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHotsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fitsSys, search, rank, filter, appBarLayout, collapsingToolbarLayout,
    // makeView, tab, viewPager. If only tab were absent, the eighth step breaks with id equal to
    // R.id.tab and the exception names it.
    missingId: {
      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.makeView;
      View makeView = ViewBindings.findChildViewById(rootView, id);
      if (makeView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a CoordinatorLayout; any other class
      // throws ClassCastException here.
      return new FragmentHomeHotsBinding((CoordinatorLayout) rootView, fitsSys, search, rank,
          filter, appBarLayout, collapsingToolbarLayout, makeView, tab, viewPager);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
