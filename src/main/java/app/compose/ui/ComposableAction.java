/*
 * Adapts a two-argument call into a render of OrderInquirySection.OrderInquiry with the navigator
 * and notice-open handler captured at construction.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.NoticeOpenFunction;

import u0.e2_2;

public final class ComposableAction implements Function2 {
    public final Function2 navigator;
    public final NoticeOpenFunction noticeOpen;

    public ComposableAction(Function2 function2, NoticeOpenFunction noticeOpenFunction, int changed) {
        this.navigator = function2;
        this.noticeOpen = noticeOpenFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a u0.k_2 and the second an Integer, or the casts here and
        // below throw ClassCastException.
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int flags = e2_2.a(1);
        OrderInquirySection.OrderInquiry(this.navigator, this.noticeOpen, composer, flags);
        return Unit.INSTANCE;
    }
}
