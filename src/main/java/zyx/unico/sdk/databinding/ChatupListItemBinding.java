/*
 * Binds the views of chatup_list_item: title, text and voice TextViews, two plain Views addFlag1
 * and addFlag2, an ImageView named imageOrVideo and a sendButton TextView. bind resolves all seven
 * by ID in that order and only then builds the holder; a layout missing any of them makes bind
 * throw a NullPointerException naming the first gap. The three-argument inflate accepts a parent
 * so the root gets LayoutParams without being attached.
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
 * Views of chatup_list_item. Each field is non-null once bind returns.
 */
public final class ChatupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView voice;

  /**
   * Plain View type, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View addFlag1;

  @NonNull
  public final ImageView imageOrVideo;

  @NonNull
  public final View addFlag2;

  @NonNull
  public final TextView sendButton;

  /**
   * Receives the seven children in the order bind resolves them.
   */
  private ChatupListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView text, @NonNull TextView voice, @NonNull View addFlag1,
          @NonNull ImageView imageOrVideo, @NonNull View addFlag2, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.title = title;
    this.text = text;
    this.voice = voice;
    this.addFlag1 = addFlag1;
    this.imageOrVideo = imageOrVideo;
    this.addFlag2 = addFlag2;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent decides only whether addView runs below, so the
    // same call serves attached and detached use.
    View root = inflater.inflate(R.layout.chatup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatupListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.addFlag1;
      // Typed as View, so this and addFlag2 cannot fail a cast; only their absence stops binding.
      View addFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (addFlag1 == null) {
        break missingId;
      }

      id = R.id.imageOrVideo;
      ImageView imageOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageOrVideo == null) {
        break missingId;
      }

      id = R.id.addFlag2;
      View addFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (addFlag2 == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ChatupListItemBinding((ConstraintLayout) rootView, title, text, voice, addFlag1,
          imageOrVideo, addFlag2, sendButton);
    }
    // For example, a row with title and text but no voice stops at the third lookup, so this names
    // voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
