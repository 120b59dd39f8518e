package app.notice3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class NoticeFooterContent implements Function2 {
    public final NoticeListScreen footer;

    /**
     * The int argument is dropped.
     */
    public NoticeFooterContent(NoticeListScreen noticeListScreen, int i) {
        this.footer = noticeListScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // RecomposeScopeImplKt.updateChangedFlags(0x9) is always passed to observeEffects, and p1 need only be a non-null Integer.
        int i = RecomposeScopeImplKt.updateChangedFlags(0x9);
        this.footer.observeEffects(composer, i);
        return Unit.INSTANCE;
    }
}
