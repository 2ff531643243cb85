/*
 * Binds the invitation_details_viewholder layout. inflate builds a ConstraintLayout root from the
 * resource and passes it to bind. bind resolves four required children: the image itemHead and the
 * text views itemID, itemNiceName and itemTime. It stores them in final fields for direct access
 * and throws before construction if any is missing.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class InvitationDetailsViewholderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView itemHead;

    public final TextView itemID;

    public final TextView itemNiceName;

    public final TextView itemTime;

    private InvitationDetailsViewholderBinding(
            ConstraintLayout rootView,
            ImageView itemHead,
            TextView itemID,
            TextView itemNiceName,
            TextView itemTime
    ) {
        this.rootView = rootView;
        this.itemHead = itemHead;
        this.itemID = itemID;
        this.itemNiceName = itemNiceName;
        this.itemTime = itemTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element's layout params are not resolved against any container.
     */
    public static InvitationDetailsViewholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvitationDetailsViewholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The flag is honoured only by this explicit addView. Passing true with a null parent
        // throws here.
        View rootView = inflater.inflate(R.layout.invitation_details_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return InvitationDetailsViewholderBinding.bind(rootView);
    }

    public static InvitationDetailsViewholderBinding bind(View rootView) {

        // Lookups run in field order and stop at the first gap. For example, with itemID and
        // itemTime both missing, the message names only itemID.
        ImageView itemHead = ViewBindings.findChildViewById(rootView, R.id.itemHead);
        if (itemHead == null) {
            String missingId = rootView.getResources().getResourceName(R.id.itemHead);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A view with this id that is not a TextView fails the generic cast with
        // ClassCastException, not the null check below.
        TextView itemID = ViewBindings.findChildViewById(rootView, R.id.itemID);
        if (itemID == null) {
            String missingId = rootView.getResources().getResourceName(R.id.itemID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView itemNiceName = ViewBindings.findChildViewById(rootView, R.id.itemNiceName);
        if (itemNiceName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.itemNiceName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView itemTime = ViewBindings.findChildViewById(rootView, R.id.itemTime);
        if (itemTime == null) {
            String missingId = rootView.getResources().getResourceName(R.id.itemTime);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is reached only when all four lookups succeeded. The root must be a
        // ConstraintLayout or the cast throws.
        return new InvitationDetailsViewholderBinding((ConstraintLayout) rootView, itemHead, itemID, itemNiceName, itemTime);
    }
}
