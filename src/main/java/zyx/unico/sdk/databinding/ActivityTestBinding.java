/*
 * Binds the activity_test layout, a ConstraintLayout root with three TextViews named test3, test4
 * and test5. bind checks them in that order and either returns a holder with all three or throws a
 * NullPointerException naming the first ID it could not find.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of activity_test. Each field is non-null once bind returns.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView test3;

  @NonNull
  public final TextView test4;

  @NonNull
  public final TextView test5;

  /**
   * Holds what bind found; nothing here checks for null, so it stays private.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView test3,
      @NonNull TextView test4, @NonNull TextView test5) {
    this.rootView = rootView;
    this.test3 = test3;
    this.test4 = test4;
    this.test5 = test5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; if attachToParent is true, the addView below
    // does, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the return with one break, leaving id on the ID that
    // failed.
    missingId: {
      id = R.id.test3;
      TextView test3 = ViewBindings.findChildViewById(rootView, id);
      if (test3 == null) {
        break missingId;
      }

      id = R.id.test4;
      TextView test4 = ViewBindings.findChildViewById(rootView, id);
      if (test4 == null) {
        break missingId;
      }

      id = R.id.test5;
      TextView test5 = ViewBindings.findChildViewById(rootView, id);
      if (test5 == null) {
        break missingId;
      }

      return new ActivityTestBinding((ConstraintLayout) rootView, test3, test4, test5);
    }
    // For example, a layout lacking test4 passes the test3 check, stops at test4, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
