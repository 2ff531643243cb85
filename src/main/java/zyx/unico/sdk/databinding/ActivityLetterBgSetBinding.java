/*
 * Binding for the activity_letter_bg_set layout, exposing an ImageView, two TextViews and a
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and calls bind, which
 * looks up the four children in field order. It throws a NullPointerException naming the first id
 * it cannot find, so a binding that is returned has all four fields set.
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

import zyx.unico.sdk.R;

public final class ActivityLetterBgSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView title;

  private ActivityLetterBgSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView completeButton,
      @NonNull RecyclerView photoRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completeButton = completeButton;
    this.photoRecyclerView = photoRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterBgSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterBgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_letter_bg_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBgSetBinding bind(@NonNull View rootView) {
    int id;
    // Example: a tree with backButton and completeButton but no photoRecyclerView leaves by break
    // with id set to R.id.photoRecyclerView, so title is never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLetterBgSetBinding((ConstraintLayout) rootView, backButton, completeButton,
          photoRecyclerView, title);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
