/*
 * Returns the shared ClearFilter screen effect singleton each time it is invoked, taking no input
 * and keeping no state.
 */
package app.search.result;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect;

public final class DefaultSortOptionProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ResultEffect.ScreenEffect.ClearFilter.INSTANCE;
    }
}
