/*
 * Binds the fraud tips dialog layout: a ConstraintLayout root with two TextViews,
 * seeFraudTipsButton and sureButton. inflate creates the tree and hands it to bind. bind resolves
 * both ids and returns an instance only when each one is present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * Views of fraud_tips_dialog. Each field is non-null once bind returns.
 */
public final class FraudTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seeFraudTipsButton;

  @NonNull
  public final TextView sureButton;

  /**
   * Private; only bind builds an instance, after both buttons have been found.
   */
  private FraudTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seeFraudTipsButton, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.seeFraudTipsButton = seeFraudTipsButton;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraudTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraudTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is the
    // view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fraud_tips_dialog, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraudTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // If seeFraudTipsButton is missing, id still equals R.id.seeFraudTipsButton at the break, and
    // sureButton is never searched.
    missingId: {
      id = R.id.seeFraudTipsButton;
      TextView seeFraudTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeFraudTipsButton == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      return new FraudTipsDialogBinding((ConstraintLayout) rootView, seeFraudTipsButton,
          sureButton);
    }
    // The message uses the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
