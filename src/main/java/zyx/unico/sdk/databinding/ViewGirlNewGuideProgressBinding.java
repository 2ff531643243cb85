/*
 * Binds the views of the view_girl_new_guide_progress layout so callers can reach them as typed
 * fields instead of looking each one up by ID. The layout is inflated straight into a parent
 * supplied by the caller, and that parent becomes the binding's root. bind then looks up all 22
 * child views by ID before it builds the object. Each field is final and set once in the private
 * constructor, so an instance only exists when every view was found. A missing ID aborts with a
 * NullPointerException that names that ID.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

/**
 * 新手引导的进度栏
 */
public final class ViewGirlNewGuideProgressBinding implements ViewBinding {
    /**
     * The view the children were found under. For a binding made by inflate this is the caller's
     * parent, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final ImageView box1;

    @NonNull
    public final ImageView box1State;

    @NonNull
    public final ImageView box2;

    @NonNull
    public final ImageView box2State;

    @NonNull
    public final ImageView box3;

    @NonNull
    public final ImageView box3State;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    @NonNull
    public final ImageView dot4;

    @NonNull
    public final ImageView dot5;

    @NonNull
    public final View half12;

    @NonNull
    public final View half23;

    @NonNull
    public final View half34;

    @NonNull
    public final View half45;

    @NonNull
    public final View progress;

    @NonNull
    public final TextView step1;

    @NonNull
    public final TextView step2;

    @NonNull
    public final TextView step3;

    @NonNull
    public final TextView step4;

    @NonNull
    public final TextView step5;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. Many parameters share the type ImageView, View or TextView, so the argument order
     * in bind must match this order exactly; a swap would still compile and bind the wrong views.
     */
    private ViewGirlNewGuideProgressBinding(@NonNull View rootView, @NonNull View bg,
            @NonNull ImageView box1, @NonNull ImageView box1State, @NonNull ImageView box2,
            @NonNull ImageView box2State, @NonNull ImageView box3, @NonNull ImageView box3State,
            @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
            @NonNull ImageView dot4, @NonNull ImageView dot5, @NonNull View half12,
            @NonNull View half23, @NonNull View half34, @NonNull View half45,
            @NonNull View progress, @NonNull TextView step1, @NonNull TextView step2,
            @NonNull TextView step3, @NonNull TextView step4, @NonNull TextView step5) {
        this.rootView = rootView;
        this.bg = bg;
        this.box1 = box1;
        this.box1State = box1State;
        this.box2 = box2;
        this.box2State = box2State;
        this.box3 = box3;
        this.box3State = box3State;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.half12 = half12;
        this.half23 = half23;
        this.half34 = half34;
        this.half45 = half45;
        this.progress = progress;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
    }

    /**
     * Returns whatever view was passed to bind. After inflate this is the parent ViewGroup, not a
     * container created from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into parent and binds the result. The layout's views are added as
     * children of parent, so parent must be a real, non-null ViewGroup.
     */
    @NonNull
    public static ViewGirlNewGuideProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this explicit check rejects a null parent with
        // the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the views to it. The returned
        // view is ignored for that reason, and parent itself is what gets bound.
        inflater.inflate(R.layout.view_girl_new_guide_progress, parent);
        return bind(parent);
    }

    /**
     * Looks up each required child of rootView in a fixed order and stops at the first one that is
     * absent. For example, if both box2 and step4 are missing, the message names box2 because it
     * is checked earlier.
     */
    @NonNull
    public static ViewGirlNewGuideProgressBinding bind(@NonNull View rootView) {
        int id;
        // Every successful path leaves this block through the return at its end. Only a break
        // reaches the error-reporting statements after it.
        missingId: {
            View bg;
            // id is assigned before each lookup so that a break leaves it holding the ID that
            // failed. A new lookup added without this assignment would report the previous view's
            // ID instead.
            id = R.id.bg;
            bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            ImageView box1;
            id = R.id.box1;
            box1 = ViewBindings.findChildViewById(rootView, id);
            if (box1 == null) {
                break missingId;
            }

            ImageView box1State;
            id = R.id.box1State;
            box1State = ViewBindings.findChildViewById(rootView, id);
            if (box1State == null) {
                break missingId;
            }

            ImageView box2;
            id = R.id.box2;
            box2 = ViewBindings.findChildViewById(rootView, id);
            if (box2 == null) {
                break missingId;
            }

            ImageView box2State;
            id = R.id.box2State;
            box2State = ViewBindings.findChildViewById(rootView, id);
            if (box2State == null) {
                break missingId;
            }

            ImageView box3;
            id = R.id.box3;
            box3 = ViewBindings.findChildViewById(rootView, id);
            if (box3 == null) {
                break missingId;
            }

            ImageView box3State;
            id = R.id.box3State;
            box3State = ViewBindings.findChildViewById(rootView, id);
            if (box3State == null) {
                break missingId;
            }

            ImageView dot1;
            id = R.id.dot1;
            dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            ImageView dot2;
            id = R.id.dot2;
            dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            ImageView dot3;
            id = R.id.dot3;
            dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }

            ImageView dot4;
            id = R.id.dot4;
            dot4 = ViewBindings.findChildViewById(rootView, id);
            if (dot4 == null) {
                break missingId;
            }

            ImageView dot5;
            id = R.id.dot5;
            dot5 = ViewBindings.findChildViewById(rootView, id);
            if (dot5 == null) {
                break missingId;
            }

            View half12;
            id = R.id.half12;
            half12 = ViewBindings.findChildViewById(rootView, id);
            if (half12 == null) {
                break missingId;
            }

            View half23;
            id = R.id.half23;
            half23 = ViewBindings.findChildViewById(rootView, id);
            if (half23 == null) {
                break missingId;
            }

            View half34;
            id = R.id.half34;
            half34 = ViewBindings.findChildViewById(rootView, id);
            if (half34 == null) {
                break missingId;
            }

            View half45;
            id = R.id.half45;
            half45 = ViewBindings.findChildViewById(rootView, id);
            if (half45 == null) {
                break missingId;
            }

            View progress;
            id = R.id.progress;
            progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            TextView step1;
            id = R.id.step1;
            step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            TextView step2;
            id = R.id.step2;
            step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            TextView step3;
            id = R.id.step3;
            step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            TextView step4;
            id = R.id.step4;
            step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            TextView step5;
            id = R.id.step5;
            step5 = ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned non-null, which is what makes the @NonNull
            // fields hold.
            return new ViewGirlNewGuideProgressBinding(rootView, bg, box1, box1State, box2,
                    box2State, box3, box3State, dot1, dot2, dot3, dot4, dot5, half12, half23,
                    half34, half45, progress, step1, step2, step3, step4, step5);
        }
        // Turns the numeric ID into its resource name for the message. A missing dot3, for
        // example, is then reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
