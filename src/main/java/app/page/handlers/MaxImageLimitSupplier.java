/*
 * Builds the toast effect for an image-limit event. The message is a fixed Korean text saying at
 * most three images can be registered, whatever the event holds.
 */
package app.page.handlers;

import kotlin.jvm.functions.Function0;

import app.base.ui.PagerScreenEvent;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEffect;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent;

public final class MaxImageLimitSupplier implements Function0 {
    public final PagerScreenEvent source;

    public MaxImageLimitSupplier(PagerScreenEvent source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        ((ReviewWriteEvent.ShowToastEvent) this.source).getClass();
        String message = "이미지는 최대 3개까지 등록 가능합니다.";
        // Each call creates a new effect with the same message.
        return new ReviewWriteEffect.ShowToastMsgEffect(message);
    }
}
