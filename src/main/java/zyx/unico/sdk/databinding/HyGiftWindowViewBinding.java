/*
 * Fills a caller-supplied container with the hy_gift_window_view views and collects eight of them
 * by id: closeView, hyGiftWindowBg, the ConstraintLayout timeContentLayout, and the TextViews
 * timeDot1, timeDot2, timeH, timeM and timeS. Unlike single-root bindings, the container passed to
 * inflate becomes the root. inflate adds the layout's views into that container and then runs bind
 * on it. bind checks each id in turn and stops at the first one that is missing, so a holder is
 * only ever built with all eight views present.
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

public final class HyGiftWindowViewBinding implements ViewBinding {

    /**
     * This field is typed as a plain View because it holds whatever container the caller supplied,
     * not a view created from the layout.
     */
    private final View rootView;

    public final ImageView closeView;

    public final ImageView hyGiftWindowBg;

    public final ConstraintLayout timeContentLayout;

    public final TextView timeDot1;

    public final TextView timeDot2;

    public final TextView timeH;

    public final TextView timeM;

    public final TextView timeS;

    private HyGiftWindowViewBinding(
            View rootView,
            ImageView closeView,
            ImageView hyGiftWindowBg,
            ConstraintLayout timeContentLayout,
            TextView timeDot1,
            TextView timeDot2,
            TextView timeH,
            TextView timeM,
            TextView timeS
    ) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.hyGiftWindowBg = hyGiftWindowBg;
        this.timeContentLayout = timeContentLayout;
        this.timeDot1 = timeDot1;
        this.timeDot2 = timeDot2;
        this.timeH = timeH;
        this.timeM = timeM;
        this.timeS = timeS;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the layout's views always end up inside parent, so a null parent is
     * refused up front.
     */
    public static HyGiftWindowViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches to parent because parent is non-null. Its return value
        // is not kept; the new views are reached through parent afterwards.
        inflater.inflate(R.layout.hy_gift_window_view, parent);
        // bind receives parent itself, so getRoot later returns the caller's container.
        return HyGiftWindowViewBinding.bind(parent);
    }

    /**
     * This can also be called directly on a container that already holds this layout's views.
     * rootView is never cast, so any View type is accepted as the root.
     */
    public static HyGiftWindowViewBinding bind(View rootView) {

        // Lookups run in field order. If several ids are missing, only the first one is named in
        // the exception; closeView is checked first.
        ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.closeView);
        if (closeView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.closeView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView hyGiftWindowBg = ViewBindings.findChildViewById(rootView, R.id.hyGiftWindowBg);
        if (hyGiftWindowBg == null) {
            String missingId = rootView.getResources().getResourceName(R.id.hyGiftWindowBg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout timeContentLayout = ViewBindings.findChildViewById(rootView, R.id.timeContentLayout);
        if (timeContentLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.timeContentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeDot1 = ViewBindings.findChildViewById(rootView, R.id.timeDot1);
        if (timeDot1 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.timeDot1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeDot2 = ViewBindings.findChildViewById(rootView, R.id.timeDot2);
        if (timeDot2 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.timeDot2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeH = ViewBindings.findChildViewById(rootView, R.id.timeH);
        if (timeH == null) {
            String missingId = rootView.getResources().getResourceName(R.id.timeH);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeM = ViewBindings.findChildViewById(rootView, R.id.timeM);
        if (timeM == null) {
            String missingId = rootView.getResources().getResourceName(R.id.timeM);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeS = ViewBindings.findChildViewById(rootView, R.id.timeS);
        if (timeS == null) {
            String missingId = rootView.getResources().getResourceName(R.id.timeS);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is reached only when all eight lookups succeeded, so no field of the holder is
        // null.
        return new HyGiftWindowViewBinding(
                rootView,
                closeView,
                hyGiftWindowBg,
                timeContentLayout,
                timeDot1,
                timeDot2,
                timeH,
                timeM,
                timeS
        );
    }
}
