/*
 * Keeps typed references to seven child views of the private chat float layer, plus its
 * ConstraintLayout root, so callers do not have to look each id up again. Both inflate overloads
 * build the view tree from R.layout.fragment_private_chat_float_layer and pass it to bind. bind
 * resolves each id in a fixed order. It either returns a fully populated instance or throws,
 * naming the first id it could not find. All fields are final, and only bind calls the private
 * constructor, so an instance never changes after it is built.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFreeTipLayout;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerView;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerViewV2;
import zyx.unico.sdk.main.letter.widgets.RelationshipAnimView;
import zyx.unico.sdk.main.letter.widgets.UnreadLetterUserView;

/**
 * Views of fragment_private_chat_float_layer. Each field is non-null once bind returns.
 */
public final class FragmentPrivateChatFloatLayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final UnreadLetterUserView unreadLetterUserView;

  @NonNull
  public final ConversationBannerView conversationBanner;

  @NonNull
  public final ConversationBannerViewV2 conversationBannerV2;

  @NonNull
  public final RelationshipAnimView relationshipAnim;

  @NonNull
  public final PrivateChatFreeTipLayout freeTip;

  /**
   * Private so that bind is the only way to get an instance, and bind reaches this call only after
   * every argument has been checked against null.
   */
  private FragmentPrivateChatFloatLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topContent, @NonNull TextView topTip,
          @NonNull UnreadLetterUserView unreadLetterUserView,
              @NonNull ConversationBannerView conversationBanner,
                  @NonNull ConversationBannerViewV2 conversationBannerV2,
                      @NonNull RelationshipAnimView relationshipAnim,
                          @NonNull PrivateChatFreeTipLayout freeTip) {
    this.rootView = rootView;
    this.topContent = topContent;
    this.topTip = topTip;
    this.unreadLetterUserView = unreadLetterUserView;
    this.conversationBanner = conversationBanner;
    this.conversationBannerV2 = conversationBannerV2;
    this.relationshipAnim = relationshipAnim;
    this.freeTip = freeTip;
  }

  /**
   * Returns the view that bind was given. When the instance came from inflate, that is the top of
   * the inflated tree, and every public field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout params
   * from one.
   */
  @NonNull
  public static FragmentPrivateChatFloatLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateChatFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but
    // attachToRoot stays false. That way inflate returns the layout's own root rather than the
    // parent, which is what bind and its ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_private_chat_float_layer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateChatFloatLayerBinding bind(@NonNull View rootView) {
    // id always holds the last id that was looked up, so after a break it identifies the view that
    // was missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both topTip and freeTip are
    // absent, only topTip is reported, and the five lookups after it never run.
    missingId: {
      id = R.id.topContent;
      ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.unreadLetterUserView;
      UnreadLetterUserView unreadLetterUserView = ViewBindings.findChildViewById(rootView, id);
      if (unreadLetterUserView == null) {
        break missingId;
      }

      id = R.id.conversationBanner;
      ConversationBannerView conversationBanner = ViewBindings.findChildViewById(rootView, id);
      if (conversationBanner == null) {
        break missingId;
      }

      id = R.id.conversationBannerV2;
      ConversationBannerViewV2 conversationBannerV2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationBannerV2 == null) {
        break missingId;
      }

      id = R.id.relationshipAnim;
      RelationshipAnimView relationshipAnim = ViewBindings.findChildViewById(rootView, id);
      if (relationshipAnim == null) {
        break missingId;
      }

      id = R.id.freeTip;
      PrivateChatFreeTipLayout freeTip = ViewBindings.findChildViewById(rootView, id);
      if (freeTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPrivateChatFloatLayerBinding((ConstraintLayout) rootView, topContent,
          topTip, unreadLetterUserView, conversationBanner, conversationBannerV2,
              relationshipAnim, freeTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
