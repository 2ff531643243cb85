/*
 * Wraps the activity_invitation_codeinput layout: a root ConstraintLayout holding an AppToolbar, a
 * description TextView, a CustomSpaceEditText input and a confirm TextView. inflate creates the
 * view tree and passes it to bind. bind resolves the four ids in order and throws on the first one
 * that is absent; otherwise the private constructor stores the references.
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
import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;
import zyx.unico.sdk.widgets.AppToolbar;

public final class ActivityInvitationCodeinputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final TextView invitationCodeDesc;

  @NonNull
  public final CustomSpaceEditText invitationCodeInput;

  @NonNull
  public final TextView invitationCodeSure;

  /**
   * Called only by bind, once all four views have been found.
   */
  private ActivityInvitationCodeinputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull TextView invitationCodeDesc,
      @NonNull CustomSpaceEditText invitationCodeInput, @NonNull TextView invitationCodeSure) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.invitationCodeDesc = invitationCodeDesc;
    this.invitationCodeInput = invitationCodeInput;
    this.invitationCodeSure = invitationCodeSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationCodeinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent, which bind
    // needs. parent only lends LayoutParams here.
    View root = inflater.inflate(R.layout.activity_invitation_codeinput, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeinputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Views are searched beneath the root in the order appBar, invitationCodeDesc,
    // invitationCodeInput, invitationCodeSure, and the first null result ends the search.
    missingId: {
      id = R.id.appBar;
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.invitationCodeDesc;
      TextView invitationCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeDesc == null) {
        break missingId;
      }

      id = R.id.invitationCodeInput;
      CustomSpaceEditText invitationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeInput == null) {
        break missingId;
      }

      id = R.id.invitationCodeSure;
      TextView invitationCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityInvitationCodeinputBinding((ConstraintLayout) rootView, appBar,
          invitationCodeDesc, invitationCodeInput, invitationCodeSure);
    }
    // id still names the view that failed; for example, the message ends in id/invitationCodeInput
    // if the input field was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
