/*
 * Binds the game history loot item layout to its ConstraintLayout root and four children: title,
 * time, prizeGiftIcon and GiftCount. inflate creates the tree, and bind looks up the four ids in
 * order. bind returns an instance only when all four are found; otherwise it throws for the first
 * absent one.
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
 * Views of game_history_loot_item. Each field is non-null once bind returns.
 */
public final class GameHistoryLootItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView prizeGiftIcon;

  @NonNull
  public final TextView GiftCount;

  private GameHistoryLootItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView time, @NonNull ImageView prizeGiftIcon, @NonNull TextView GiftCount) {
    this.rootView = rootView;
    this.title = title;
    this.time = time;
    this.prizeGiftIcon = prizeGiftIcon;
    this.GiftCount = GiftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryLootItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHistoryLootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the item's own root, not the parent, for
    // bind to cast.
    View root = inflater.inflate(R.layout.game_history_loot_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryLootItemBinding bind(@NonNull View rootView) {
    int id;
    // If title and time are present but prizeGiftIcon is absent, the third lookup breaks,
    // GiftCount is skipped, and the message names prizeGiftIcon.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.prizeGiftIcon;
      ImageView prizeGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeGiftIcon == null) {
        break missingId;
      }

      id = R.id.GiftCount;
      TextView GiftCount = ViewBindings.findChildViewById(rootView, id);
      if (GiftCount == null) {
        break missingId;
      }

      // Only reached once all four lookups have returned non-null; a root that is not a
      // ConstraintLayout fails the cast here.
      return new GameHistoryLootItemBinding((ConstraintLayout) rootView, title, time,
          prizeGiftIcon, GiftCount);
    }
    // Names the id that was missing, using the full resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
