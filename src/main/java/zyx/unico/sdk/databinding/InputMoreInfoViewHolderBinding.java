/*
 * Binds the input_more_info_view_holder layout: a ConstraintLayout root holding contentBg,
 * labelContent and labelName. inflate builds the tree from the resource and hands it to bind. bind
 * resolves the three children in order, throwing on the first missing one, and stores them in
 * final fields.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class InputMoreInfoViewHolderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * This field is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View contentBg;

    public final TextView labelContent;

    public final TextView labelName;

    private InputMoreInfoViewHolderBinding(
            ConstraintLayout rootView,
            View contentBg,
            TextView labelContent,
            TextView labelName
    ) {
        this.rootView = rootView;
        this.contentBg = contentBg;
        this.labelContent = labelContent;
        this.labelName = labelName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InputMoreInfoViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputMoreInfoViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, and adding is done by the explicit addView. That call
        // needs a non-null parent whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.input_more_info_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return InputMoreInfoViewHolderBinding.bind(rootView);
    }

    public static InputMoreInfoViewHolderBinding bind(View rootView) {

        // Each lookup is checked before the next one runs. For example, if labelContent is absent,
        // the exception names labelContent even when labelName is also missing.
        View contentBg = ViewBindings.findChildViewById(rootView, R.id.contentBg);
        if (contentBg == null) {
            String missingId = rootView.getResources().getResourceName(R.id.contentBg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView labelContent = ViewBindings.findChildViewById(rootView, R.id.labelContent);
        if (labelContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.labelContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView labelName = ViewBindings.findChildViewById(rootView, R.id.labelName);
        if (labelName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.labelName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException, even
        // though all the children were already found.
        return new InputMoreInfoViewHolderBinding((ConstraintLayout) rootView, contentBg, labelContent, labelName);
    }
}
