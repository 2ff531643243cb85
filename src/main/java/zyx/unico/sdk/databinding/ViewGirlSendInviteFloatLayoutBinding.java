/*
 * Binds view_girl_send_invite_float_layout, whose root must be a ConstraintLayout containing a
 * GirlSendInviteByCDView with ID cdView. inflate creates its own root, adds it to parent only when
 * asked, and binds that new root. A missing cdView ends in a NullPointerException that names the
 * ID.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.home.widgets.GirlSendInviteByCDView;

public final class ViewGirlSendInviteFloatLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GirlSendInviteByCDView cdView;

    private ViewGirlSendInviteFloatLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull GirlSendInviteByCDView cdView) {
        this.rootView = rootView;
        this.cdView = cdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGirlSendInviteFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no layout parameters from a parent.
        // The caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGirlSendInviteFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root. Attaching
        // happens only in the next step when asked, and that step requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_girl_send_invite_float_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGirlSendInviteFloatLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            GirlSendInviteByCDView cdView;
            id = R.id.cdView;
            cdView = ViewBindings.findChildViewById(rootView, id);
            if (cdView == null) {
                break missingId;
            }

            // The cast assumes the given view is a ConstraintLayout. Binding any other view type
            // throws ClassCastException, even when cdView was found.
            return new ViewGirlSendInviteFloatLayoutBinding((ConstraintLayout) rootView, cdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
