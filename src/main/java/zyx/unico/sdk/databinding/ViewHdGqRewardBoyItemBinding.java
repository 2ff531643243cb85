/*
 * Binds view_hd_gq_reward_boy_item, whose root is a ConstraintLayout containing two ImageViews, a
 * plain View and a TextView. inflate creates a fresh root without attaching it, adds it to parent
 * only on request, and binds that root. bind looks up the four children first and casts the root
 * afterwards. A missing child ends in a NullPointerException naming its ID.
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

public final class ViewHdGqRewardBoyItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return it without the caller casting; bind casts
     * the supplied view to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewIcon;

    @NonNull
    public final View viewLine;

    @NonNull
    public final ImageView viewStatusIcon;

    @NonNull
    public final TextView viewText;

    private ViewHdGqRewardBoyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView viewIcon, @NonNull View viewLine, @NonNull ImageView viewStatusIcon,
            @NonNull TextView viewText) {
        this.rootView = rootView;
        this.viewIcon = viewIcon;
        this.viewLine = viewLine;
        this.viewStatusIcon = viewStatusIcon;
        this.viewText = viewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHdGqRewardBoyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHdGqRewardBoyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here so that the inflated layout root comes back
        // directly. A non-null parent is still used to build that root's layout parameters.
        View root = inflater.inflate(R.layout.view_hd_gq_reward_boy_item, parent, false);
        // Adds the root by hand only when asked. A true value requires a non-null parent, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHdGqRewardBoyItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView viewIcon;
            id = R.id.viewIcon;
            viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }

            View viewLine;
            id = R.id.viewLine;
            viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            ImageView viewStatusIcon;
            id = R.id.viewStatusIcon;
            viewStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusIcon == null) {
                break missingId;
            }

            TextView viewText;
            id = R.id.viewText;
            viewText = ViewBindings.findChildViewById(rootView, id);
            if (viewText == null) {
                break missingId;
            }

            // The cast relies on rootView being a ConstraintLayout. Any other view type throws
            // ClassCastException here, after all four child lookups have already succeeded.
            return new ViewHdGqRewardBoyItemBinding((ConstraintLayout) rootView, viewIcon, viewLine,
                    viewStatusIcon, viewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
