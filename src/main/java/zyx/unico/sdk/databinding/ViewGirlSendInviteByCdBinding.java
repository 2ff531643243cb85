/*
 * Binds the four views of the view_girl_send_invite_by_cd layout: two texts for states, a state
 * image and a countdown text. inflate adds the layout's views to the given parent and binds that
 * parent. bind checks each ID in turn and throws a NullPointerException with the resource name of
 * the first one it cannot find.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class ViewGirlSendInviteByCdBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final TextView stateTextDisable;

    @NonNull
    public final TextView stateTextEnable;

    /**
     * Called only from bind, after all four lookups succeeded. stateTextDisable and
     * stateTextEnable share a type, so the argument order in bind must match this parameter order.
     */
    private ViewGirlSendInviteByCdBinding(@NonNull View rootView, @NonNull TextView countdownText,
            @NonNull ImageView stateImage, @NonNull TextView stateTextDisable,
            @NonNull TextView stateTextEnable) {
        this.rootView = rootView;
        this.countdownText = countdownText;
        this.stateImage = stateImage;
        this.stateTextDisable = stateTextDisable;
        this.stateTextEnable = stateTextEnable;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGirlSendInviteByCdBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here with the
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views directly to parent, so parent, not a newly created view,
        // becomes the binding root.
        inflater.inflate(R.layout.view_girl_send_invite_by_cd, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewGirlSendInviteByCdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView countdownText;
            // id is updated before every lookup so that a break leaves it naming the view that was
            // missing; the order here decides which ID is reported first.
            id = R.id.countdownText;
            countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            ImageView stateImage;
            id = R.id.stateImage;
            stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            TextView stateTextDisable;
            id = R.id.stateTextDisable;
            stateTextDisable = ViewBindings.findChildViewById(rootView, id);
            if (stateTextDisable == null) {
                break missingId;
            }

            TextView stateTextEnable;
            id = R.id.stateTextEnable;
            stateTextEnable = ViewBindings.findChildViewById(rootView, id);
            if (stateTextEnable == null) {
                break missingId;
            }

            return new ViewGirlSendInviteByCdBinding(rootView, countdownText, stateImage,
                    stateTextDisable, stateTextEnable);
        }
        // Only a break reaches this point, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
