/*
 * Returns an int read from the source event, chosen by the mode fixed at construction. The
 * argument is only cast or unboxed and never changes the result.
 */
package app.dialog.filter;

import app.base.ui.PagerScreenEvent;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;

import kotlin.jvm.functions.Function1;

public final class SectionSelector implements Function1 {
    public final int mode;
    public final PagerScreenEvent source;

    public SectionSelector(PagerScreenEvent source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    public final Object invoke(Object value) {
        Object result;
        switch (this.mode) {
            case 0:
                FilterUiState state = (FilterUiState)value;
                // Mode 0 needs a FilterAction.Input.PriceFocus source and a FilterUiState
                // argument, and returns the source's position.
                result = ((FilterAction.Input.PriceFocus)this.source).position;
                break;
            // Other modes need a CouponCountEvent source and an Integer argument, and return its
            // availableCount.
            default:
                CouponPagerComposeEvent.CouponCountEvent countEvent = (CouponPagerComposeEvent.CouponCountEvent)this.source;
                ((Integer)value).intValue();
                result = countEvent.availableCount;
        }

        return result;
    }
}
