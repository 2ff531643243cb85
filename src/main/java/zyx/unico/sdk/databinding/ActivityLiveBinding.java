/*
 * Binding for the activity_live layout, giving direct references to two LiveStreamView fields,
 * seven ImageViews, a ConstraintLayout and two FrameLayouts. inflate builds the tree from
 * R.layout.activity_live and passes its root to bind, which looks up these twelve views by id in
 * declaration order. Any missing id stops the lookups and raises a NullPointerException naming
 * that id. Otherwise the private constructor stores the root and all twelve views, so a returned
 * binding has no null fields.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.live.widget.LiveStreamView;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, reachable only via getRoot; contentLayout is a separate
   * ConstraintLayout found beneath it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView PKCover;

  /**
   * PKStream and mainStream are both LiveStreamView, so each lookup casts to that class and throws
   * ClassCastException if the layout puts another view type under the id.
   */
  @NonNull
  public final LiveStreamView PKStream;

  @NonNull
  public final ImageView anchorThumb;

  @NonNull
  public final ImageView bottomThumb;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragments;

  @NonNull
  public final FrameLayout giftAnimationFragment;

  @NonNull
  public final ImageView leftHalo;

  @NonNull
  public final ImageView mainCover;

  @NonNull
  public final LiveStreamView mainStream;

  @NonNull
  public final ImageView rightHalo;

  @NonNull
  public final ImageView topThumb;

  /**
   * Private so that instances come only from bind, after every argument was checked non-null.
   */
  private ActivityLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView PKCover,
      @NonNull LiveStreamView PKStream, @NonNull ImageView anchorThumb,
      @NonNull ImageView bottomThumb, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout fragments, @NonNull FrameLayout giftAnimationFragment,
      @NonNull ImageView leftHalo, @NonNull ImageView mainCover, @NonNull LiveStreamView mainStream,
      @NonNull ImageView rightHalo, @NonNull ImageView topThumb) {
    this.rootView = rootView;
    this.PKCover = PKCover;
    this.PKStream = PKStream;
    this.anchorThumb = anchorThumb;
    this.bottomThumb = bottomThumb;
    this.contentLayout = contentLayout;
    this.fragments = fragments;
    this.giftAnimationFragment = giftAnimationFragment;
    this.leftHalo = leftHalo;
    this.mainCover = mainCover;
    this.mainStream = mainStream;
    this.rightHalo = rightHalo;
    this.topThumb = topThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params, but attachment is left to addView
   * below, so bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls to the error path; id at that point
    // names the failing lookup.
    missingId: {
      // Lookups run in the same order as the constructor's parameters; for a tree lacking only
      // mainStream, the nine earlier lookups succeed and the error names R.id.mainStream.
      id = R.id.PKCover;
      ImageView PKCover = ViewBindings.findChildViewById(rootView, id);
      if (PKCover == null) {
        break missingId;
      }

      id = R.id.PKStream;
      LiveStreamView PKStream = ViewBindings.findChildViewById(rootView, id);
      if (PKStream == null) {
        break missingId;
      }

      id = R.id.anchorThumb;
      ImageView anchorThumb = ViewBindings.findChildViewById(rootView, id);
      if (anchorThumb == null) {
        break missingId;
      }

      id = R.id.bottomThumb;
      ImageView bottomThumb = ViewBindings.findChildViewById(rootView, id);
      if (bottomThumb == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fragments;
      FrameLayout fragments = ViewBindings.findChildViewById(rootView, id);
      if (fragments == null) {
        break missingId;
      }

      id = R.id.giftAnimationFragment;
      FrameLayout giftAnimationFragment = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationFragment == null) {
        break missingId;
      }

      id = R.id.leftHalo;
      ImageView leftHalo = ViewBindings.findChildViewById(rootView, id);
      if (leftHalo == null) {
        break missingId;
      }

      id = R.id.mainCover;
      ImageView mainCover = ViewBindings.findChildViewById(rootView, id);
      if (mainCover == null) {
        break missingId;
      }

      id = R.id.mainStream;
      LiveStreamView mainStream = ViewBindings.findChildViewById(rootView, id);
      if (mainStream == null) {
        break missingId;
      }

      id = R.id.rightHalo;
      ImageView rightHalo = ViewBindings.findChildViewById(rootView, id);
      if (rightHalo == null) {
        break missingId;
      }

      id = R.id.topThumb;
      ImageView topThumb = ViewBindings.findChildViewById(rootView, id);
      if (topThumb == null) {
        break missingId;
      }

      // All twelve views were found; the root is cast to ConstraintLayout to match getRoot.
      return new ActivityLiveBinding((ConstraintLayout) rootView, PKCover, PKStream, anchorThumb,
          bottomThumb, contentLayout, fragments, giftAnimationFragment, leftHalo, mainCover,
          mainStream, rightHalo, topThumb);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
