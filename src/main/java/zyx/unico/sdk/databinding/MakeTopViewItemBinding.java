/*
 * Binds a ConstraintLayout row holding an inner container, an icon and three text views. Either
 * inflate overload creates the row without attaching it, adds it to the parent afterward only if
 * asked, and passes the new row to bind. bind finds the five children by ID, then casts the row
 * itself to ConstraintLayout, which is what getRoot returns.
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

/**
 * Views of make_top_view_item. Each field is non-null once bind returns.
 */
public final class MakeTopViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so this is a ConstraintLayout under the root and never the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemViewClick;

  private MakeTopViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView itemIcon, @NonNull TextView itemText,
          @NonNull TextView itemContent, @NonNull TextView itemViewClick) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemContent = itemContent;
    this.itemViewClick = itemViewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeTopViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeTopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the row's layout params while the call
    // still returns the row rather than the parent.
    View root = inflater.inflate(R.layout.make_top_view_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeTopViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemViewClick;
      TextView itemViewClick = ViewBindings.findChildViewById(rootView, id);
      if (itemViewClick == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // root of the wrong class throws ClassCastException.
      return new MakeTopViewItemBinding((ConstraintLayout) rootView, itemView, itemIcon, itemText,
          itemContent, itemViewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
