/*
 * Binds the ten views of the view_gq_girl_rank_item layout: a ConstraintLayout, a RecyclerView,
 * three ImageViews and five TextViews. inflate attaches the layout to a parent supplied by the
 * caller and binds that parent, so the parent is the binding root. bind resolves the IDs in the
 * order the fields are declared and throws a NullPointerException naming the first absent one. An
 * instance exists only when all ten views were found, so the public final fields are never null.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class ViewGqGirlRankItemBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind. It is not one of the
     * ten bound children.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout laySelf;

    @NonNull
    public final ImageView posImage;

    @NonNull
    public final TextView posText;

    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final ImageView selfAvatar;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView topTip;

    @NonNull
    public final ImageView topTipImage;

    /**
     * Only bind calls this, using the same argument order. posText, text1, text2, text3 and topTip
     * are all TextViews, so a reordering mistake would compile and silently bind the wrong labels.
     */
    private ViewGqGirlRankItemBinding(@NonNull View rootView,
            @NonNull ConstraintLayout laySelf, @NonNull ImageView posImage,
            @NonNull TextView posText, @NonNull RecyclerView rankList,
            @NonNull ImageView selfAvatar, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull TextView text3, @NonNull TextView topTip, @NonNull ImageView topTipImage) {
        this.rootView = rootView;
        this.laySelf = laySelf;
        this.posImage = posImage;
        this.posText = posText;
        this.rankList = rankList;
        this.selfAvatar = selfAvatar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.topTip = topTip;
        this.topTipImage = topTipImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGqGirlRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" because @NonNull does not stop a null argument at
        // run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is discarded because, with a non-null parent, the views are attached to
        // it and parent is what bind receives.
        inflater.inflate(R.layout.view_gq_girl_rank_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewGqGirlRankItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first and breaks out of the labeled block on null. The order decides
        // which ID is reported when several are missing; for example, laySelf is reported before
        // rankList.
        int id;
        missingId: {
            ConstraintLayout laySelf;
            id = R.id.laySelf;
            laySelf = ViewBindings.findChildViewById(rootView, id);
            if (laySelf == null) {
                break missingId;
            }

            ImageView posImage;
            id = R.id.posImage;
            posImage = ViewBindings.findChildViewById(rootView, id);
            if (posImage == null) {
                break missingId;
            }

            TextView posText;
            id = R.id.posText;
            posText = ViewBindings.findChildViewById(rootView, id);
            if (posText == null) {
                break missingId;
            }

            RecyclerView rankList;
            id = R.id.rankList;
            rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }

            ImageView selfAvatar;
            id = R.id.selfAvatar;
            selfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (selfAvatar == null) {
                break missingId;
            }

            TextView text1;
            id = R.id.text1;
            text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            TextView text2;
            id = R.id.text2;
            text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            TextView text3;
            id = R.id.text3;
            text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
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

            return new ViewGqGirlRankItemBinding(rootView, laySelf, posImage, posText, rankList,
                    selfAvatar, text1, text2, text3, topTip, topTipImage);
        }
        // Reached only through a break, while id still holds the failed lookup. getResourceName
        // turns it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
