/*
 * Returns the shared ScrollToTop result effect singleton on every invoke, with no input or state
 * of its own.
 */
package app.search.result;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect;

public final class EmptyStateObject implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ResultEffect.ScrollToTop.INSTANCE;
    }
}
