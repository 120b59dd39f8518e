/*
 * Holds the arguments of a renderNoResultMessage call and repeats that call with a given composer,
 * passing the saved enabled flag and handler.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeHideHandler;

import u0.e2_2;

public final class ResultBadgeContent implements Function2 {
    public final boolean $enabled;
    public final NudgeHideHandler $onClick;
    public final int $$changed;

    public ResultBadgeContent(boolean z, NudgeHideHandler nudgeHideHandler, int i) {
        this.$enabled = z;
        this.$onClick = nudgeHideHandler;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchResultScreen.renderNoResultMessage(this.$enabled, this.$onClick, (u0.k_2) composer, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
