/*
 * Resolves the ten child views of the item_boy_see_girl2 layout, under a ConstraintLayout root,
 * into public final fields: a CardView, three ImageViews, five TextViews and one plain View. Both
 * inflate overloads delegate to bind, so every binding, however obtained, has passed the same ten
 * id lookups. bind checks each child in declared order, and the first missing one aborts
 * construction with a NullPointerException carrying that id's resource name.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class ItemBoySeeGirl2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView chatUpButton;

  @NonNull
  public final ImageView imgFriendsGirlHead;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView realTv;

  /**
   * Typed only as View, so callers get no widget-specific methods here, and bind accepts any view
   * class under R.id.rightPositionView.
   */
  @NonNull
  public final View rightPositionView;

  /**
   * Filled from R.id.tv_sex_boy. The field name is the camel-case form of that snake_case id, so
   * the layout XML should be searched for tv_sex_boy.
   */
  @NonNull
  public final TextView tvSexBoy;

  @NonNull
  public final TextView txtFriendsGirlName;

  @NonNull
  public final TextView txtJianjie;

  private ItemBoySeeGirl2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardLayout,
      @NonNull ImageView chatUpButton, @NonNull ImageView imgFriendsGirlHead,
      @NonNull ImageView letterButton, @NonNull TextView priceTv, @NonNull TextView realTv,
      @NonNull View rightPositionView, @NonNull TextView tvSexBoy,
      @NonNull TextView txtFriendsGirlName, @NonNull TextView txtJianjie) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.chatUpButton = chatUpButton;
    this.imgFriendsGirlHead = imgFriendsGirlHead;
    this.letterButton = letterButton;
    this.priceTv = priceTv;
    this.realTv = realTv;
    this.rightPositionView = rightPositionView;
    this.tvSexBoy = tvSexBoy;
    this.txtFriendsGirlName = txtFriendsGirlName;
    this.txtJianjie = txtJianjie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoySeeGirl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, list, false) uses list only for layout params, leaves the row
   * unattached, and returns a binding whose getRoot is the row. With true, the row is also added
   * to list by addView.
   */
  @NonNull
  public static ItemBoySeeGirl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_boy_see_girl2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoySeeGirl2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means nothing under the root carries this id. The CardView target type adds
      // a cast, so a view of another class here throws ClassCastException instead.
      CardView cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        id = R.id.cardLayout;
        break missingId;
      }

      ImageView chatUpButton = ViewBindings.findChildViewById(rootView, R.id.chatUpButton);
      if (chatUpButton == null) {
        id = R.id.chatUpButton;
        break missingId;
      }

      ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, R.id.imgFriendsGirlHead);
      if (imgFriendsGirlHead == null) {
        id = R.id.imgFriendsGirlHead;
        break missingId;
      }

      ImageView letterButton = ViewBindings.findChildViewById(rootView, R.id.letterButton);
      if (letterButton == null) {
        id = R.id.letterButton;
        break missingId;
      }

      TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.priceTv);
      if (priceTv == null) {
        id = R.id.priceTv;
        break missingId;
      }

      TextView realTv = ViewBindings.findChildViewById(rootView, R.id.realTv);
      if (realTv == null) {
        id = R.id.realTv;
        break missingId;
      }

      View rightPositionView = ViewBindings.findChildViewById(rootView, R.id.rightPositionView);
      if (rightPositionView == null) {
        id = R.id.rightPositionView;
        break missingId;
      }

      TextView tvSexBoy = ViewBindings.findChildViewById(rootView, R.id.tv_sex_boy);
      if (tvSexBoy == null) {
        id = R.id.tv_sex_boy;
        break missingId;
      }

      TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, R.id.txtFriendsGirlName);
      if (txtFriendsGirlName == null) {
        id = R.id.txtFriendsGirlName;
        break missingId;
      }

      TextView txtJianjie = ViewBindings.findChildViewById(rootView, R.id.txtJianjie);
      if (txtJianjie == null) {
        id = R.id.txtJianjie;
        break missingId;
      }

      // The root cast happens only here, after all ten lookups pass, so a missing child is
      // reported before a wrong root class would be.
      return new ItemBoySeeGirl2Binding((ConstraintLayout) rootView, cardLayout, chatUpButton,
          imgFriendsGirlHead, letterButton, priceTv, realTv, rightPositionView, tvSexBoy,
          txtFriendsGirlName, txtJianjie);
    }
    // Reached only through a break, so id always holds the first view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
