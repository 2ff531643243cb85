/*
 * Holds the invitation_details_empty layout. It exposes no child views, so the binding carries
 * only its ConstraintLayout root, built by inflate or wrapped by bind.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zyx.unico.sdk.R;

public final class InvitationDetailsEmptyBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private InvitationDetailsEmptyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InvitationDetailsEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvitationDetailsEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.invitation_details_empty, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return InvitationDetailsEmptyBinding.bind(rootView);
    }

    public static InvitationDetailsEmptyBinding bind(View rootView) {
        // There are no child lookups, and casting null would succeed, so this check is the only
        // thing that stops a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new InvitationDetailsEmptyBinding((ConstraintLayout) rootView);
    }
}
