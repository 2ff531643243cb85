/*
 * Binds history_select_popwindow_item, whose root is itself a TextView. inflate builds it and bind
 * casts the root, so the same view is reached through getRoot and through itemName.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zyx.unico.sdk.R;

public final class HistorySelectPopwindowItemBinding implements ViewBinding {

    private final TextView rootView;

    public final TextView itemName;

    private HistorySelectPopwindowItemBinding(TextView rootView, TextView itemName) {
        this.rootView = rootView;
        this.itemName = itemName;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static HistorySelectPopwindowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistorySelectPopwindowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.history_select_popwindow_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return HistorySelectPopwindowItemBinding.bind(rootView);
    }

    public static HistorySelectPopwindowItemBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a holder
        // whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // itemName is the root object itself, not a child. A root of any other type throws
        // ClassCastException.
        TextView itemName = (TextView) rootView;

        return new HistorySelectPopwindowItemBinding((TextView) rootView, itemName);
    }
}
