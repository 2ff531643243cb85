/*
 * Binds the three child views of the emotion_vertical_view layout to typed fields, so callers can
 * reach them without doing their own lookups. inflate adds the layout's views straight into the
 * given parent and then binds that parent, so the parent itself becomes the root that getRoot
 * returns. bind can also be called directly on any view that already holds the children. It looks
 * up each id in a fixed order and fails on the first one it cannot find.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * ViewBinding for /layout/emotion_vertical_view.xml.
 */
public final class EmotionVerticalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emotionDel;

  @NonNull
  public final LinearLayout emotionDelLayout;

  @NonNull
  public final RecyclerView emotionListView;

  private EmotionVerticalViewBinding(@NonNull View rootView, @NonNull ImageView emotionDel,
      @NonNull LinearLayout emotionDelLayout, @NonNull RecyclerView emotionListView) {
    this.rootView = rootView;
    this.emotionDel = emotionDel;
    this.emotionDelLayout = emotionDelLayout;
    this.emotionListView = emotionListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the two-argument inflate attaches the inflated views to it at
   * once. bind then searches the parent, not a separately inflated root.
   */
  @NonNull
  public static EmotionVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.emotion_vertical_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmotionVerticalViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emotionDel;
      ImageView emotionDel = ViewBindings.findChildViewById(rootView, id);
      if (emotionDel == null) {
        break missingId;
      }

      id = R.id.emotionDelLayout;
      LinearLayout emotionDelLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionDelLayout == null) {
        break missingId;
      }

      id = R.id.emotionListView;
      RecyclerView emotionListView = ViewBindings.findChildViewById(rootView, id);
      if (emotionListView == null) {
        break missingId;
      }

      return new EmotionVerticalViewBinding(rootView, emotionDel, emotionDelLayout,
          emotionListView);
    }
    // getResourceName gives the id's full package:type/name form, so the error names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
