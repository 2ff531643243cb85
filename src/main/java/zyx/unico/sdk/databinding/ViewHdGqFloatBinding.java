/*
 * Exposes the bg and state ImageViews of view_hd_gq_float as fields. The layout is inflated into a
 * non-null parent, which then serves as the root. bind requires both IDs and reports the first
 * missing one by resource name in a NullPointerException.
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

public final class ViewHdGqFloatBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView state;

    /**
     * Private. bind passes bg and state in this order, and because both are ImageViews the
     * compiler would not catch a swap.
     */
    private ViewHdGqFloatBinding(@NonNull View rootView, @NonNull ImageView bg,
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
    public static ViewHdGqFloatBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent leaves the inflated views without a separate root, which is why
        // parent itself is bound next.
        inflater.inflate(R.layout.view_hd_gq_float, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHdGqFloatBinding bind(@NonNull View rootView) {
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

            return new ViewHdGqFloatBinding(rootView, bg, state);
        }
        // Reached only through a break, when id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
