/*
 * Binds the activity_noble_layout layout into one object whose public final fields give typed
 * access to thirteen child views under a ConstraintLayout root. Among them are a Material
 * TabLayout, a ViewPager, a RecyclerView and the app's own NobleProgressBar. Both inflate
 * overloads inflate the layout and hand its root to bind. bind finds each required child by id and
 * then calls the private constructor, so a returned binding always holds all thirteen views.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.noble.widgets.NobleProgressBar;

public final class ActivityNobleLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nobleExplain;

  /**
   * Declared as the app's NobleProgressBar, so the layout must place that class, or a subclass of
   * it, under this id for bind to succeed.
   */
  @NonNull
  public final NobleProgressBar nobleProgress;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final TextView rechargeCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only creator and every argument has already been found there.
   */
  private ActivityNobleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull ImageView fitsSys, @NonNull View line, @NonNull TextView nobleExplain,
      @NonNull NobleProgressBar nobleProgress, @NonNull TextView rechargeButton,
      @NonNull TextView rechargeCount, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ConstraintLayout titleLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.fitsSys = fitsSys;
    this.line = line;
    this.nobleExplain = nobleExplain;
    this.nobleProgress = nobleProgress;
    this.rechargeButton = rechargeButton;
    this.rechargeCount = rechargeCount;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params and must be added to
   * a hierarchy by the caller.
   */
  @NonNull
  public static ActivityNobleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params even when not attaching; with attachToParent true,
   * a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityNobleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_noble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNobleLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Children are checked in field order and the search stops at the first missing one, so only
      // that child's name reaches the exception.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nobleExplain;
      TextView nobleExplain = ViewBindings.findChildViewById(rootView, id);
      if (nobleExplain == null) {
        break missingId;
      }

      id = R.id.nobleProgress;
      // The unchecked generic cast means a view under this id that is not a NobleProgressBar fails
      // with ClassCastException instead of the missing-view error.
      NobleProgressBar nobleProgress = ViewBindings.findChildViewById(rootView, id);
      if (nobleProgress == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.rechargeCount;
      TextView rechargeCount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityNobleLayoutBinding((ConstraintLayout) rootView, backButton, buttonLayout,
          fitsSys, line, nobleExplain, nobleProgress, rechargeButton, rechargeCount, recyclerView,
          tabLayout, title, titleLayout, viewpager);
    }
    // getResourceName yields a readable name such as package:id/viewpager for the message instead
    // of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
