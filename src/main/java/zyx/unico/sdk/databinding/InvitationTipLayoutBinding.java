/*
 * Fills a caller-supplied container with the invitation_tip_layout views and binds the single
 * NoClickRecyclerView found by id. The container itself is kept as the root. inflate needs a
 * non-null parent, and bind also works on a container that already holds these views.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class InvitationTipLayoutBinding implements ViewBinding {

    private final View rootView;

    public final NoClickRecyclerView recyclerView;

    private InvitationTipLayoutBinding(
            View rootView,
            NoClickRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the two-argument inflate attaches whenever parent is non-null,
     * which is why null is refused first.
     */
    public static InvitationTipLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.invitation_tip_layout, parent);
        // Passing parent rather than the inflated result makes getRoot return the caller's
        // container.
        return InvitationTipLayoutBinding.bind(parent);
    }

    public static InvitationTipLayoutBinding bind(View rootView) {

        // A view with this id that is not a NoClickRecyclerView fails with ClassCastException
        // rather than reaching the null check below.
        NoClickRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new InvitationTipLayoutBinding(rootView, recyclerView);
    }
}
