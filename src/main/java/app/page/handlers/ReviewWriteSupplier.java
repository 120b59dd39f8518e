/*
 * A no-argument supplier that returns the shared review-write dismiss effect on every call,
 * creating nothing.
 */
package app.page.handlers;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEffect;

public final class ReviewWriteSupplier implements Function0 {
    public ReviewWriteSupplier() {
    }

    @Override
    public Object invoke() {
        return ReviewWriteEffect.DismissEffect.INSTANCE;
    }
}
