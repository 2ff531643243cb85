/*
 * Binds view_hd_gq_reward: a RecyclerView, a tip TextView and a tip ImageView, all looked up under
 * the given root. inflate puts the layout's views into the caller's parent and binds that parent,
 * so getRoot returns the parent. bind checks recyclerView, topTip and topTipImage in that order.
 * It throws a NullPointerException naming the first one that is missing; otherwise every field is
 * non-null.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class ViewHdGqRewardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView topTip;

    @NonNull
    public final ImageView topTipImage;

    private ViewHdGqRewardBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView topTip, @NonNull ImageView topTipImage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topTip = topTip;
        this.topTipImage = topTipImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHdGqRewardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null early with the message "parent", because the annotation alone does not.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into parent attaches the views there. The returned view is not kept because
        // bind works on parent.
        inflater.inflate(R.layout.view_hd_gq_reward, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHdGqRewardBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure path below can name the missing view.
        int id;
        missingId: {
            RecyclerView recyclerView;
            id = R.id.recyclerView;
            recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            TextView topTip;
            id = R.id.topTip;
            topTip = ViewBindings.findChildViewById(rootView, id);
            if (topTip == null) {
                break missingId;
            }

            ImageView topTipImage;
            id = R.id.topTipImage;
            topTipImage = ViewBindings.findChildViewById(rootView, id);
            if (topTipImage == null) {
                break missingId;
            }

            // All three lookups succeeded, so the @NonNull fields hold.
            return new ViewHdGqRewardBinding(rootView, recyclerView, topTip, topTipImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
