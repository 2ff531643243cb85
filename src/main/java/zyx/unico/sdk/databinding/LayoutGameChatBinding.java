/*
 * Gives typed access to the chat list and two text views of layout_game_chat. inflate adds that
 * layout's views straight into the given parent and then passes the same parent to bind, so
 * getRoot returns that parent rather than a new view. bind alone can also wrap any view that
 * already holds these three children.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class LayoutGameChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView chat;

  @NonNull
  public final TextView inputSend;

  @NonNull
  public final TextView layInput;

  private LayoutGameChatBinding(@NonNull View rootView, @NonNull RecyclerView chat,
      @NonNull TextView inputSend, @NonNull TextView layInput) {
    this.rootView = rootView;
    this.chat = chat;
    this.inputSend = inputSend;
    this.layInput = layInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_game_chat, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chat;
      // The generic lookup casts on assignment, so a view with this ID but another type throws
      // ClassCastException, not the missing-view error.
      RecyclerView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.inputSend;
      TextView inputSend = ViewBindings.findChildViewById(rootView, id);
      if (inputSend == null) {
        break missingId;
      }

      id = R.id.layInput;
      TextView layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      return new LayoutGameChatBinding(rootView, chat, inputSend, layInput);
    }
    // id still holds the failed lookup; with chat present but inputSend absent, the message names
    // inputSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
