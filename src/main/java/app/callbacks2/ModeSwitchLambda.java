/*
 * Zero-argument callback whose result depends on the mode fixed at construction. Mode 1 yields the
 * NavigateDefaultA effect, and every other mode, including 0, yields Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;

public final class ModeSwitchLambda implements Function0 {
    public final int mode;

    public ModeSwitchLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return MyPageEffect.NavigateEffect.NavigateDefaultA.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
