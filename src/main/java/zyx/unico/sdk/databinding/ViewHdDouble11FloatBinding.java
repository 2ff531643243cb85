/*
 * Binds the two ImageViews, bg and state, of the view_hd_double11_float layout. inflate attaches
 * that layout to a required parent and binds the parent itself. bind checks bg first, then state,
 * and throws a NullPointerException naming whichever is absent first.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * 双11悬浮按钮
 */
public final class ViewHdDouble11FloatBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView state;

    private ViewHdDouble11FloatBinding(@NonNull View rootView, @NonNull ImageView bg,
            @NonNull ImageView state) {
        this.rootView = rootView;
        this.bg = bg;
        this.state = state;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHdDouble11FloatBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // An explicit null check is needed because the @NonNull annotation is not enforced at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent, so getRoot later returns parent rather than a root
        // from the layout.
        inflater.inflate(R.layout.view_hd_double11_float, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHdDouble11FloatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView bg;
            id = R.id.bg;
            bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            ImageView state;
            id = R.id.state;
            state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            return new ViewHdDouble11FloatBinding(rootView, bg, state);
        }
        // When control reaches here, id still holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
