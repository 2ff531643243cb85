/*
 * Binds invitation_tip_item, whose root is a single TextView exposed both through getRoot and as
 * text. There is nothing to look up, so bind only rejects null and casts.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zyx.unico.sdk.R;

public final class InvitationTipItemBinding implements ViewBinding {

    private final TextView rootView;

    public final TextView text;

    private InvitationTipItemBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static InvitationTipItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvitationTipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.invitation_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return InvitationTipItemBinding.bind(rootView);
    }

    public static InvitationTipItemBinding bind(View rootView) {
        // Casting null would succeed, so this check is what keeps a null root from producing a
        // holder with two null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text is the root itself, not a child. A root of another type throws ClassCastException
        // here.
        TextView text = (TextView) rootView;

        return new InvitationTipItemBinding((TextView) rootView, text);
    }
}
