/*
 * Gives typed access to the views of the dialog_chatup layout, including a RecyclerView, a
 * ConstraintLayout called emptyLayout and several text and image controls. Both inflate overloads
 * create the tree and hand its root to bind, which looks up all eight IDs in declaration order and
 * constructs the binding only if each one resolves. The first ID that does not resolve ends
 * binding with a NullPointerException that names it.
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

public final class DialogChatupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatupList;

  @NonNull
  public final ImageView emptyCloseButton;

  @NonNull
  public final TextView emptyHint;

  /**
   * Looked up by ID like the others, so bind searches only views below rootView and never matches
   * the root itself; the layout must declare a ConstraintLayout or subclass for this ID.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptySettingsButton;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each field can be marked
   * NonNull.
   */
  private DialogChatupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatupList, @NonNull ImageView emptyCloseButton,
      @NonNull TextView emptyHint, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptySettingsButton, @NonNull TextView emptyTitle,
      @NonNull TextView settingsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatupList = chatupList;
    this.emptyCloseButton = emptyCloseButton;
    this.emptyHint = emptyHint;
    this.emptyLayout = emptyLayout;
    this.emptySettingsButton = emptySettingsButton;
    this.emptyTitle = emptyTitle;
    this.settingsButton = settingsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the parent only contributes layout params and the returned
    // root is always this layout's top view, which bind expects.
    View root = inflater.inflate(R.layout.dialog_chatup, parent, false);
    // Attaching requires a non-null parent; the single-argument inflate passes null with false, so
    // it never reaches here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.chatupList;
      RecyclerView chatupList = ViewBindings.findChildViewById(rootView, id);
      if (chatupList == null) {
        break missingId;
      }

      id = R.id.emptyCloseButton;
      ImageView emptyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCloseButton == null) {
        break missingId;
      }

      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySettingsButton;
      TextView emptySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (emptySettingsButton == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element is one; any other
      // root type throws ClassCastException.
      return new DialogChatupBinding((ConstraintLayout) rootView, chatupList, emptyCloseButton,
          emptyHint, emptyLayout, emptySettingsButton, emptyTitle, settingsButton, title);
    }
    // getResourceName expands the numeric ID into its package:type/entry form, for example the
    // name of emptyTitle if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
