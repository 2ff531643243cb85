/*
 * Fills a caller-supplied container with the invite_member_layout views and binds two of them,
 * emptyText and recyclerView. The container itself becomes the root returned by getRoot. inflate
 * requires a non-null parent and always attaches, and bind can also be called on a container that
 * already holds these views.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class InviteMemberLayoutBinding implements ViewBinding {

    private final View rootView;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    private InviteMemberLayoutBinding(
            View rootView,
            TextView emptyText,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is mandatory because the two-argument inflate attaches only when given a container,
     * and bind then runs on that same container.
     */
    public static InviteMemberLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.invite_member_layout, parent);
        return InviteMemberLayoutBinding.bind(parent);
    }

    public static InviteMemberLayoutBinding bind(View rootView) {

        // emptyText is looked up first, so it is the id named when both views are absent.
        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
        if (emptyText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.emptyText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is stored without a cast, so the caller's container is kept as the root
        // whatever its type.
        return new InviteMemberLayoutBinding(rootView, emptyText, recyclerView);
    }
}
