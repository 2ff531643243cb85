/*
 * Binds the dialog_consume_alert_1 layout to five typed child views plus its ConstraintLayout
 * root. inflate creates the tree without attaching it, optionally adds it to a parent, then calls
 * bind. bind resolves the IDs in order and throws a NullPointerException naming the first one that
 * is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class DialogConsumeAlert1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView realBg;

  /**
   * Separate from rootView: bind finds this ConstraintLayout by ID among the root's descendants,
   * so the root element itself cannot be the one carrying this ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  private DialogConsumeAlert1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView realBg,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.realBg = realBg;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumeAlert1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumeAlert1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params here; attaching is left to the next
    // lines so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.dialog_consume_alert_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumeAlert1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null; id then still names that view for
    // the exception.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.realBg;
      ImageView realBg = ViewBindings.findChildViewById(rootView, id);
      if (realBg == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new DialogConsumeAlert1Binding((ConstraintLayout) rootView, confirm, contentLayout,
          realBg, rootLayout, text);
    }
    // The exception text uses the readable resource name of the missing view rather than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
