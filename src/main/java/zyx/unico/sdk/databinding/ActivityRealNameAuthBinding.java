/*
 * Collects the views of the activity_real_name_auth layout, eleven besides the root, among them a
 * toolbar, three edit fields and the confirm and logout texts. inflate creates the tree, and bind
 * resolves each child by ID, stopping at the first one absent and reporting its name in a
 * NullPointerException. Only a fully resolved holder is ever returned, so callers need no null
 * checks on its fields.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Views of activity_real_name_auth. Each field is non-null once bind returns.
 */
public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by ID; it is distinct from rootView, which findChildViewById
   * never matches since it searches only below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editIDCard;

  @NonNull
  public final ConstraintLayout layGroup;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final EditText editGroup;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View groupLine;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView logout;

  /**
   * Takes the root plus the eleven children in the same order bind finds them.
   */
  private ActivityRealNameAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppToolbar toolbar,
          @NonNull TextView leftCount, @NonNull EditText editNickname,
              @NonNull EditText editIDCard, @NonNull ConstraintLayout layGroup,
                  @NonNull TextView groupText, @NonNull EditText editGroup,
                      @NonNull View groupLine, @NonNull TextView confirm,
                          @NonNull TextView logout) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.leftCount = leftCount;
    this.editNickname = editNickname;
    this.editIDCard = editIDCard;
    this.layGroup = layGroup;
    this.groupText = groupText;
    this.editGroup = editGroup;
    this.groupLine = groupLine;
    this.confirm = confirm;
    this.logout = logout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root; the optional attach is done
    // separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, so when a check breaks out, the error path knows which view
    // was missing.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts the found view to AppToolbar; a view of another class under this ID
      // fails with ClassCastException rather than reaching the null check.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.leftCount;
      TextView leftCount = ViewBindings.findChildViewById(rootView, id);
      if (leftCount == null) {
        break missingId;
      }

      id = R.id.editNickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.editIDCard;
      EditText editIDCard = ViewBindings.findChildViewById(rootView, id);
      if (editIDCard == null) {
        break missingId;
      }

      id = R.id.layGroup;
      ConstraintLayout layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      id = R.id.groupText;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.editGroup;
      EditText editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.groupLine;
      View groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      return new ActivityRealNameAuthBinding((ConstraintLayout) rootView, container, toolbar,
          leftCount, editNickname, editIDCard, layGroup, groupText, editGroup, groupLine, confirm,
              logout);
    }
    // With id set to the first missing view's ID, its resource name goes into the message; an ID
    // the resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
