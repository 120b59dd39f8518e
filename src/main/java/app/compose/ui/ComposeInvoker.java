/*
 * Adapts a two-argument call into InquiryButtonSection.InquiryButton, passing the click callback
 * and NoticeClickFunction captured at construction together with the incoming u0.k_2.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.home3.NoticeClickFunction;

import u0.e2_2;

public final class ComposeInvoker implements Function2 {
    public final Function0 onClick;
    public final NoticeClickFunction noticeClick;

    public ComposeInvoker(Function0 function0, NoticeClickFunction noticeClickFunction, int changed) {
        this.onClick = function0;
        this.noticeClick = noticeClickFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a u0.k_2 and the second an Integer, or the casts throw
        // ClassCastException.
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int flags = e2_2.a(1);
        InquiryButtonSection.InquiryButton(this.onClick, this.noticeClick, composer, flags);
        return Unit.INSTANCE;
    }
}
