/*
 * On click, builds a Kakao feed template from the fragment's recommend data and shares it through
 * KakaoLinkSender. The template uses the title, the description and a referral link built from the
 * code, plus one button. The send result goes to KakaoLinkCallback, which wraps a
 * ShareResultCallback holding the fragment, the template and the context. Nothing happens if the
 * recommend data or the context is missing.
 */
package app.home3;

import android.content.Context;
import android.view.View;

import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;

import app.ui.KakaoShareHelper;
import app.ui.ShareResultCallback;

import collections.Lists;

import kakaolink.KakaoLinkCallback;
import kakaolink.KakaoLinkSender;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment;

import brandi.response.RecommendData;

public final class InvitationClickListener implements View.OnClickListener {
    public final InvitationFragment fragment;

    public InvitationClickListener(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InvitationFragment fragment = this.fragment;
        RecommendData invitationData = fragment.recommendData;
        // If no recommend data has been set yet, the click does nothing.
        if (invitationData != null) {
            RecommendData.Info data = invitationData.data;

            // A null title, description or code becomes an empty string, so the template
            // constructors always receive non-null text.
            String title = data.title;
            if (title == null) {
                title = "";
            }
            String description = data.description;
            String code = data.code;
            if (code == null) {
                code = "";
            }
            // The content link and the button's two links are each built by a separate
            // buildReferralLink call on the same code.
            Content feedTemplate = new Content(title, (description != null ? description : ""), new Link(14,
                    KakaoShareHelper.buildReferralLink(code),
                    null), null, null, null);

            // Button label for the feed template. Its link carries the referral link in both link
            // slots.
            Button button = new Button("\uc0d8\ud50c\ubab0 \uc2dc\uc791\ud558\uae30", new Link(12,
                    KakaoShareHelper.buildReferralLink(code),
                    KakaoShareHelper.buildReferralLink(code)));
            FeedTemplate feedTemplateX = new FeedTemplate(feedTemplate, null, null, Lists.listOf(button), null);
            // getContext is null while the fragment is detached, and in that case sharing is
            // skipped.
            Context context = fragment.getContext();
            if (context != null) {
                KakaoLinkSender.Companion.getClass();
                // The sender is the shared instance read from its holder, not a new object.
                KakaoLinkSender kakaoLinkSender = KakaoLinkSender.instance.getValue();
                ShareResultCallback shareResultCallback = new ShareResultCallback(fragment, feedTemplateX, context);
                kakaoLinkSender.getClass();
                // sendDefault produces a result stream. Subscribing with KakaoLinkCallback hands
                // it the share callback, the sender and the context so it can handle the outcome.
                kakaoLinkSender.api.sendDefault(feedTemplateX).subscribe(new KakaoLinkCallback(shareResultCallback, kakaoLinkSender, context));
            }
        }
    }
}
