/*
 * Binds a NoticeListScreen so that calling this function with a k_2 and an Integer runs the
 * screen's observeEffects with e2_2.a(0x9). The constructor's int argument is ignored.
 */
package app.notice3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

public final class NoticeFooterContent implements Function2 {
    public final NoticeListScreen footer;

    public NoticeFooterContent(NoticeListScreen noticeListScreen, int i) {
        this.footer = noticeListScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        ((Integer) p1).getClass();
        int i = e2_2.a(0x9);
        this.footer.observeEffects(composer, i);
        return Unit.INSTANCE;
    }
}
