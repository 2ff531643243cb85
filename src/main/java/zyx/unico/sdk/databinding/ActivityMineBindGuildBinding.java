/*
 * Holds the views of the activity_mine_bind_guild layout: a back image, an edit field with a
 * confirm text, a result text and two ConstraintLayout groups. inflate builds the tree and passes
 * it to bind. bind looks up the six children by ID in a fixed order and builds the holder only
 * when all are found, throwing otherwise. The holder never changes, so a screen can keep it for
 * the layout's lifetime and read the fields directly.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of activity_mine_bind_guild. Each field is non-null once bind returns.
 */
public final class ActivityMineBindGuildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMineBindGuildBack;

  @NonNull
  public final ConstraintLayout conMineBindGuildPost;

  @NonNull
  public final EditText etMineBindGuildContent;

  @NonNull
  public final TextView txtMineBindGuildConfirm;

  @NonNull
  public final ConstraintLayout conMineBindGuildSuccess;

  @NonNull
  public final TextView txtMineBindGuildResult;

  /**
   * Stores the references as given; all checking has already been done by bind.
   */
  private ActivityMineBindGuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMineBindGuildBack, @NonNull ConstraintLayout conMineBindGuildPost,
          @NonNull EditText etMineBindGuildContent, @NonNull TextView txtMineBindGuildConfirm,
              @NonNull ConstraintLayout conMineBindGuildSuccess,
                  @NonNull TextView txtMineBindGuildResult) {
    this.rootView = rootView;
    this.imgMineBindGuildBack = imgMineBindGuildBack;
    this.conMineBindGuildPost = conMineBindGuildPost;
    this.etMineBindGuildContent = etMineBindGuildContent;
    this.txtMineBindGuildConfirm = txtMineBindGuildConfirm;
    this.conMineBindGuildSuccess = conMineBindGuildSuccess;
    this.txtMineBindGuildResult = txtMineBindGuildResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBindGuildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's XML
    // layout_ attributes are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBindGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated root rather than the parent; if
    // attachToParent is true, parent must be non-null or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_bind_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBindGuildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides the message: if both the edit field and the result text
      // are missing, only etMineBindGuildContent is named, since the search stops at the first
      // gap.
      id = R.id.imgMineBindGuildBack;
      ImageView imgMineBindGuildBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMineBindGuildBack == null) {
        break missingId;
      }

      id = R.id.conMineBindGuildPost;
      ConstraintLayout conMineBindGuildPost = ViewBindings.findChildViewById(rootView, id);
      if (conMineBindGuildPost == null) {
        break missingId;
      }

      id = R.id.etMineBindGuildContent;
      EditText etMineBindGuildContent = ViewBindings.findChildViewById(rootView, id);
      if (etMineBindGuildContent == null) {
        break missingId;
      }

      id = R.id.txtMineBindGuildConfirm;
      TextView txtMineBindGuildConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBindGuildConfirm == null) {
        break missingId;
      }

      id = R.id.conMineBindGuildSuccess;
      ConstraintLayout conMineBindGuildSuccess = ViewBindings.findChildViewById(rootView, id);
      if (conMineBindGuildSuccess == null) {
        break missingId;
      }

      id = R.id.txtMineBindGuildResult;
      TextView txtMineBindGuildResult = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBindGuildResult == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityMineBindGuildBinding((ConstraintLayout) rootView, imgMineBindGuildBack,
          conMineBindGuildPost, etMineBindGuildContent, txtMineBindGuildConfirm,
              conMineBindGuildSuccess, txtMineBindGuildResult);
    }
    // Turns the int ID of the first missing view into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
