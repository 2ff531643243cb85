/*
 * Holds the views of the dialog_letter_call_boy layout: letterDouCount and letterCallButton
 * TextViews and a closeButton ImageView. inflate produces the tree, and bind confirms all three
 * children exist by ID before the holder is made, so a layout without one of them fails at binding
 * time.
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
 * Views of dialog_letter_call_boy. Each field is non-null once bind returns.
 */
public final class DialogLetterCallBoyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView letterDouCount;

  @NonNull
  public final TextView letterCallButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Only bind calls this, after each lookup has passed.
   */
  private DialogLetterCallBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView letterDouCount, @NonNull TextView letterCallButton,
          @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.letterDouCount = letterDouCount;
    this.letterCallButton = letterCallButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterCallBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are made for the root, so its XML layout_ attributes are
    // not applied by this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterCallBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; if attachToParent is true, addView below
    // attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_letter_call_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterCallBoyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.letterDouCount;
      TextView letterDouCount = ViewBindings.findChildViewById(rootView, id);
      if (letterDouCount == null) {
        break missingId;
      }

      id = R.id.letterCallButton;
      // letterCallButton is checked only after letterDouCount was found, so the error reports
      // whichever is missing first.
      TextView letterCallButton = ViewBindings.findChildViewById(rootView, id);
      if (letterCallButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogLetterCallBoyBinding((ConstraintLayout) rootView, letterDouCount,
          letterCallButton, closeButton);
    }
    // The labeled break lands here with id on the failed lookup; its resource name makes up the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
