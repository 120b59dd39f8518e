package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.NoticeOpenFunction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Repeats OrderInquirySection.OrderInquiry with the captured navigator and notice function.
 */
public final class ComposableAction implements Function2 {
    public final Function2 navigator;
    public final NoticeOpenFunction noticeOpen;

    public ComposableAction(Function2 function2, NoticeOpenFunction noticeOpenFunction, int changed) {
        this.navigator = function2;
        this.noticeOpen = noticeOpenFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderInquirySection.OrderInquiry(this.navigator, this.noticeOpen, composer, flags);
        return Unit.INSTANCE;
    }
}
