/*
 * Returns one of two shared singletons depending on kind. Kind 0 yields the idle coupon command,
 * and any other value yields the review-write dismiss effect. No state is kept beyond kind.
 */
package app.coupon;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEffect;

public final class SingletonProvider implements Function0<Object> {

    public final int kind;

    public SingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CouponCommand.CouponIdle.INSTANCE;
            default:
                return ReviewWriteEffect.DismissEffect.INSTANCE;
        }
    }
}
