/*
 * Returns the NavigateDefaultC navigation effect singleton on each call and takes no input.
 */
package app.home3;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;

public final class DefaultRouteProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MyPageEffect.NavigateEffect.NavigateDefaultC.INSTANCE;
    }
}
