/*
 * Returns Unit when built with mode 0 and the shared ShowDialogDefault effect for any other mode,
 * with no side effect in either case.
 */
package app.dialog.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;

public final class ModeFactoryAction implements Function0 {
    public final int mode;

    public ModeFactoryAction(int mode) {
        this.mode = mode;
    }

    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                result = Unit.INSTANCE;
                break;
            default:
                result = MyPageEffect.ShowDialogEffect.ShowDialogDefault.INSTANCE;
        }

        return result;
    }
}
