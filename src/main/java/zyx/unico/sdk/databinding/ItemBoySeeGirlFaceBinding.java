/*
 * Maps the item_boy_see_girl_face layout, under a ConstraintLayout root, to nine typed child
 * fields: three TextViews, four ImageViews, a CardView and a nested ConstraintLayout. Either
 * inflate overload builds the view tree and passes it to bind, which can also be called directly
 * on a view inflated elsewhere. bind fails fast on the first missing id, so a partly filled
 * binding is never returned.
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

public final class ItemBoySeeGirlFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView facePicCount;

  @NonNull
  public final ImageView imgFriendsGirlHead;

  /**
   * Bound from R.id.item, a child id rather than the root; the root is reachable only through
   * getRoot.
   */
  @NonNull
  public final ImageView item;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final TextView txtFriendsGirlName;

  @NonNull
  public final ImageView videoButton;

  private ItemBoySeeGirlFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baseText, @NonNull ConstraintLayout bottomLayout,
      @NonNull CardView cardLayout, @NonNull TextView facePicCount,
      @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView item,
      @NonNull ImageView letterButton, @NonNull TextView txtFriendsGirlName,
      @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.baseText = baseText;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.facePicCount = facePicCount;
    this.imgFriendsGirlHead = imgFriendsGirlHead;
    this.item = item;
    this.letterButton = letterButton;
    this.txtFriendsGirlName = txtFriendsGirlName;
    // Every field is assigned exactly once here. The constructor is private, so bind is the only
    // place that supplies these values.
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoySeeGirlFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, the only combination in which a null parent
    // is acceptable.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoySeeGirlFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row rather than the parent because attach is passed as false.
    View root = inflater.inflate(R.layout.item_boy_see_girl_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoySeeGirlFaceBinding bind(@NonNull View rootView) {
    // id is assigned only on paths that break out of the block, which satisfies Java's
    // definite-assignment rule at the throw without an initial value.
    int id;
    missingId: {
      TextView baseText = ViewBindings.findChildViewById(rootView, R.id.baseText);
      if (baseText == null) {
        id = R.id.baseText;
        break missingId;
      }

      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        id = R.id.bottomLayout;
        break missingId;
      }

      CardView cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        id = R.id.cardLayout;
        break missingId;
      }

      TextView facePicCount = ViewBindings.findChildViewById(rootView, R.id.facePicCount);
      if (facePicCount == null) {
        id = R.id.facePicCount;
        break missingId;
      }

      ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, R.id.imgFriendsGirlHead);
      if (imgFriendsGirlHead == null) {
        id = R.id.imgFriendsGirlHead;
        break missingId;
      }

      // Lookup order decides which id is reported: if both item and videoButton are missing, only
      // item appears in the exception, because its check runs first.
      ImageView item = ViewBindings.findChildViewById(rootView, R.id.item);
      if (item == null) {
        id = R.id.item;
        break missingId;
      }

      ImageView letterButton = ViewBindings.findChildViewById(rootView, R.id.letterButton);
      if (letterButton == null) {
        id = R.id.letterButton;
        break missingId;
      }

      TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, R.id.txtFriendsGirlName);
      if (txtFriendsGirlName == null) {
        id = R.id.txtFriendsGirlName;
        break missingId;
      }

      ImageView videoButton = ViewBindings.findChildViewById(rootView, R.id.videoButton);
      if (videoButton == null) {
        id = R.id.videoButton;
        break missingId;
      }

      // The root cast happens after all nine lookups succeed, so a root of another class throws
      // ClassCastException only at this point.
      return new ItemBoySeeGirlFaceBinding((ConstraintLayout) rootView, baseText, bottomLayout,
          cardLayout, facePicCount, imgFriendsGirlHead, item, letterButton, txtFriendsGirlName,
          videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
