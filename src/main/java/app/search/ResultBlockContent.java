/*
 * Repeats an UpdateTimeHeader call for the saved KeywordResult when invoked with a composer, using
 * as flags the saved $$changed with bit 0 set, passed through e2_2.a; the incoming flag argument
 * is ignored.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.KeywordResult;

import u0.e2_2;

public final class ResultBlockContent implements Function2 {
    public final KeywordResult $state;
    public final int $$changed;

    public ResultBlockContent(KeywordResult keywordResult, int i) {
        this.$state = keywordResult;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchComposablesKt.UpdateTimeHeader(this.$state, (u0.k_2) composer, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
