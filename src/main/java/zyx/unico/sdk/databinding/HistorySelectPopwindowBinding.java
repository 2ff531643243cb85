/*
 * Wraps the history_select_popwindow layout in an immutable holder. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up the one required RecyclerView and
 * pairs it with the root; callers then read both through final fields.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class HistorySelectPopwindowBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    private HistorySelectPopwindowBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HistorySelectPopwindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistorySelectPopwindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the explicit addView below honours the flag instead. If
        // attachToParent is true, parent must be non-null or addView throws.
        View rootView = inflater.inflate(R.layout.history_select_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return HistorySelectPopwindowBinding.bind(rootView);
    }

    public static HistorySelectPopwindowBinding bind(View rootView) {

        // If no view has this id, this fails fast with a NullPointerException that names the
        // resource, so the holder never has a null recyclerView.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout's root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new HistorySelectPopwindowBinding((ConstraintLayout) rootView, recyclerView);
    }
}
