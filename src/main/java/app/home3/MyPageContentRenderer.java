/*
 * Re-invokes MyPageScreen.ScreenContent for a recomposition, passing the composer and flags
 * derived from the constant 9. The incoming change flags are read but unused, and the
 * constructor's int argument is not stored anywhere.
 */
package app.home3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;

public final class MyPageContentRenderer implements Function2 {
    public final MyPageScreen page;

    public MyPageContentRenderer(MyPageScreen page, int paddingDp) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Number) changedFlags).intValue();
        int flags = ChangedFlags.updateChangedFlags(9);
        this.page.ScreenContent(composer, flags);
        return Unit.INSTANCE;
    }
}
