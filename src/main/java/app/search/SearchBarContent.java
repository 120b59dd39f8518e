/*
 * Holds a KeywordResult and a logger and repeats a SearchItemGrid call with them when invoked with
 * a composer.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.KeywordResult;

import app.compose.actions.IndexedKeywordClickReference;

import u0.e2_2;

public final class SearchBarContent implements Function2 {
    public final KeywordResult $state;
    public final IndexedKeywordClickReference $logger;
    public final int $$changed;

    public SearchBarContent(KeywordResult keywordResult, IndexedKeywordClickReference indexedKeywordClickReference, int i) {
        this.$state = keywordResult;
        this.$logger = indexedKeywordClickReference;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchComposablesKt.SearchItemGrid(this.$state, this.$logger, (u0.k_2) composer, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
