/*
 * Holds typed references to the sixteen child views of layout_game_mining: three
 * GameMiningBuyModeView, five TextViews and eight GameMiningItemView. inflate attaches the layout
 * under the given parent and then binds that parent, so getRoot hands back the parent itself. bind
 * looks the children up in field order and constructs the binding only if all are present, else it
 * throws with the first absent ID.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.game.mining.GameMiningBuyModeView;
import zyx.unico.sdk.main.game.mining.GameMiningItemView;

public final class LayoutGameMiningBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout, so it can
   * contain other children too.
   */
  @NonNull
  private final View rootView;

  /**
   * The three buy-mode views are separate fields; each must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final GameMiningBuyModeView buyMode1;

  @NonNull
  public final GameMiningBuyModeView buyMode2;

  @NonNull
  public final GameMiningBuyModeView buyMode3;

  @NonNull
  public final TextView buyModeTitle;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView buyTitle;

  @NonNull
  public final TextView playingCountdown;

  @NonNull
  public final TextView playingTitle;

  /**
   * view1 through view8 are distinct required fields checked one by one in bind, so adding a ninth
   * means a new field, constructor argument and lookup.
   */
  @NonNull
  public final GameMiningItemView view1;

  @NonNull
  public final GameMiningItemView view2;

  @NonNull
  public final GameMiningItemView view3;

  @NonNull
  public final GameMiningItemView view4;

  @NonNull
  public final GameMiningItemView view5;

  @NonNull
  public final GameMiningItemView view6;

  @NonNull
  public final GameMiningItemView view7;

  @NonNull
  public final GameMiningItemView view8;

  /**
   * Private; only bind creates instances, and only once every argument has been found.
   */
  private LayoutGameMiningBinding(@NonNull View rootView,
      @NonNull GameMiningBuyModeView buyMode1, @NonNull GameMiningBuyModeView buyMode2,
      @NonNull GameMiningBuyModeView buyMode3, @NonNull TextView buyModeTitle,
      @NonNull TextView buyNum, @NonNull TextView buyTitle, @NonNull TextView playingCountdown,
      @NonNull TextView playingTitle, @NonNull GameMiningItemView view1,
      @NonNull GameMiningItemView view2, @NonNull GameMiningItemView view3,
      @NonNull GameMiningItemView view4, @NonNull GameMiningItemView view5,
      @NonNull GameMiningItemView view6, @NonNull GameMiningItemView view7,
      @NonNull GameMiningItemView view8) {
    this.rootView = rootView;
    this.buyMode1 = buyMode1;
    this.buyMode2 = buyMode2;
    this.buyMode3 = buyMode3;
    this.buyModeTitle = buyModeTitle;
    this.buyNum = buyNum;
    this.buyTitle = buyTitle;
    this.playingCountdown = playingCountdown;
    this.playingTitle = playingTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent despite @NonNull, failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root makes the inflater attach the new views to it; bind then searches
    // parent for them.
    inflater.inflate(R.layout.layout_game_mining, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if buyMode1 and view2 are both missing, the
      // message names buyMode1.
      id = R.id.buyMode1;
      GameMiningBuyModeView buyMode1 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode1 == null) {
        break missingId;
      }

      id = R.id.buyMode2;
      GameMiningBuyModeView buyMode2 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode2 == null) {
        break missingId;
      }

      id = R.id.buyMode3;
      GameMiningBuyModeView buyMode3 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode3 == null) {
        break missingId;
      }

      id = R.id.buyModeTitle;
      // The generic result is cast on assignment, so a view with this ID that is not a TextView
      // throws ClassCastException.
      TextView buyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyModeTitle == null) {
        break missingId;
      }

      id = R.id.buyNum;
      TextView buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.buyTitle;
      TextView buyTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTitle == null) {
        break missingId;
      }

      id = R.id.playingCountdown;
      TextView playingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (playingCountdown == null) {
        break missingId;
      }

      id = R.id.playingTitle;
      TextView playingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      GameMiningItemView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      GameMiningItemView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      GameMiningItemView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      GameMiningItemView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      GameMiningItemView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      GameMiningItemView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      GameMiningItemView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      GameMiningItemView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded here, so no field of the binding is null.
      return new LayoutGameMiningBinding(rootView, buyMode1, buyMode2, buyMode3, buyModeTitle,
          buyNum, buyTitle, playingCountdown, playingTitle, view1, view2, view3, view4, view5,
          view6, view7, view8);
    }
    // id holds the ID whose lookup failed; its resource name, in package:type/entry form,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
