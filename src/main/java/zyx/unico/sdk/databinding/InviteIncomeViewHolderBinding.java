/*
 * Binds the invite_income_view_holder layout: a ConstraintLayout root with an avatar image, a
 * nested contentLayout, and text views named title, content, and five pairs text1/text1Value
 * through text5/text5Value. inflate builds the tree from the layout resource and hands it to bind.
 * bind resolves all fourteen children by id, in field order, before constructing the holder. Every
 * field is final and set once in the private constructor, so callers change what the views show
 * but never which views are held.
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

public final class InviteIncomeViewHolderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView avatar;

    public final TextView content;

    /**
     * contentLayout is a ConstraintLayout nested inside the root. The lookups search all
     * descendants of the root's children, so views placed inside it are still found.
     */
    public final ConstraintLayout contentLayout;

    /**
     * The numbered fields come in pairs, textN and textNValue for N from 1 to 5. Each is a
     * separate required view, so all ten must exist.
     */
    public final TextView text1;

    public final TextView text1Value;

    public final TextView text2;

    public final TextView text2Value;

    public final TextView text3;

    public final TextView text3Value;

    public final TextView text4;

    public final TextView text4Value;

    public final TextView text5;

    public final TextView text5Value;

    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, which has already proven every
     * argument non-null.
     */
    private InviteIncomeViewHolderBinding(
            ConstraintLayout rootView,
            ImageView avatar,
            TextView content,
            ConstraintLayout contentLayout,
            TextView text1,
            TextView text1Value,
            TextView text2,
            TextView text2Value,
            TextView text3,
            TextView text3Value,
            TextView text4,
            TextView text4Value,
            TextView text5,
            TextView text5Value,
            TextView title
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.contentLayout = contentLayout;
        this.text1 = text1;
        this.text1Value = text1Value;
        this.text2 = text2;
        this.text2Value = text2Value;
        this.text3 = text3;
        this.text3Value = text3Value;
        this.text4 = text4;
        this.text4Value = text4Value;
        this.text5 = text5;
        this.text5Value = text5Value;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element's layout params are not resolved against any container.
     */
    public static InviteIncomeViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteIncomeViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation. Passing true with a null parent makes
        // addView throw NullPointerException.
        View rootView = inflater.inflate(R.layout.invite_income_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return InviteIncomeViewHolderBinding.bind(rootView);
    }

    /**
     * bind fails with a NullPointerException naming the first absent id. A view found under an id
     * but of another type fails the generic cast with ClassCastException instead.
     */
    public static InviteIncomeViewHolderBinding bind(View rootView) {

        // findChildViewById returns null when rootView is not a ViewGroup, so such a root already
        // fails here at avatar. For duplicate ids, it returns the first match in child order.
        ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.avatar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.contentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
        if (text1 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text1Value = ViewBindings.findChildViewById(rootView, R.id.text1Value);
        if (text1Value == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text1Value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
        if (text2 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text2Value = ViewBindings.findChildViewById(rootView, R.id.text2Value);
        if (text2Value == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text2Value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
        if (text3 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text3);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text3Value = ViewBindings.findChildViewById(rootView, R.id.text3Value);
        if (text3Value == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text3Value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
        if (text4 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text4);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text4Value = ViewBindings.findChildViewById(rootView, R.id.text4Value);
        if (text4Value == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text4Value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
        if (text5 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text5);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView text5Value = ViewBindings.findChildViewById(rootView, R.id.text5Value);
        if (text5Value == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text5Value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // title is checked last. So if both text5Value and title are missing, the message names
        // only text5Value.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens only after all fourteen lookups pass. A root that is not a
        // ConstraintLayout therefore surfaces as ClassCastException, not as a missing-view error.
        return new InviteIncomeViewHolderBinding(
                (ConstraintLayout) rootView,
                avatar,
                content,
                contentLayout,
                text1,
                text1Value,
                text2,
                text2Value,
                text3,
                text3Value,
                text4,
                text4Value,
                text5,
                text5Value,
                title
        );
    }
}
