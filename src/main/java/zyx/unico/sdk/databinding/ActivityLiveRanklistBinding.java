/*
 * Binding for the activity_live_ranklist layout, holding a ConstraintLayout named container, a
 * ViewPager and a material TabLayout beneath a ConstraintLayout root. inflate builds the layout
 * and calls bind, which finds the three views in order. It throws a NullPointerException with the
 * resource name of the first id it cannot find.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zyx.unico.sdk.R;

public final class ActivityLiveRanklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager rankViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityLiveRanklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewPager rankViewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.rankViewPager = rankViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRanklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's root; a parent, if given, only
    // supplies layout params, and attaching waits for addView.
    View root = inflater.inflate(R.layout.activity_live_ranklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRanklistBinding bind(@NonNull View rootView) {
    int id;
    // Example: a tree with container and tabLayout but no rankViewPager breaks out with id equal
    // to R.id.rankViewPager, and tabLayout is never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rankViewPager;
      ViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ViewPager and TabLayout are only stored here; this binding does not link the tabs to
      // the pager.
      return new ActivityLiveRanklistBinding((ConstraintLayout) rootView, container, rankViewPager,
          tabLayout);
    }
    // Reached only through a break; getResourceName turns the failing id into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
