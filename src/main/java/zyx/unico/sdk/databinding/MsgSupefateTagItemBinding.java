/*
 * Binds the five views of the msg_supefate_tag_item layout to typed fields. inflate builds the
 * view tree from the layout resource, bind looks each child up by id, and the private constructor
 * stores the results so callers reach the text and image views without further lookups. Every
 * instance is created through bind, so all fields are non-null once an object exists.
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

public final class MsgSupefateTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fateContent;

  @NonNull
  public final TextView fateVal;

  @NonNull
  public final ImageView otherAvatar;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final ImageView superFateUserBg;

  private MsgSupefateTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fateContent, @NonNull TextView fateVal, @NonNull ImageView otherAvatar,
      @NonNull ImageView selfAvatar, @NonNull ImageView superFateUserBg) {
    this.rootView = rootView;
    this.fateContent = fateContent;
    this.fateVal = fateVal;
    this.otherAvatar = otherAvatar;
    this.selfAvatar = selfAvatar;
    this.superFateUserBg = superFateUserBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSupefateTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params for the root, so any
    // layout_ sizing on the root element is dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSupefateTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params. Attaching
    // is done by hand below, and with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.msg_supefate_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSupefateTagItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.fateContent;
      TextView fateContent = ViewBindings.findChildViewById(rootView, id);
      if (fateContent == null) {
        break missingId;
      }

      id = R.id.fateVal;
      TextView fateVal = ViewBindings.findChildViewById(rootView, id);
      if (fateVal == null) {
        break missingId;
      }

      id = R.id.otherAvatar;
      ImageView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.superFateUserBg;
      ImageView superFateUserBg = ViewBindings.findChildViewById(rootView, id);
      if (superFateUserBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new MsgSupefateTagItemBinding((ConstraintLayout) rootView, fateContent, fateVal,
          otherAvatar, selfAvatar, superFateUserBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
