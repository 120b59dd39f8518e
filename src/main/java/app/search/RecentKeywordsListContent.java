/*
 * Repeats a RecentKeywordList call for the saved keyword list and adapter when invoked with a
 * composer.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.actions.KeywordClickAdapter;

import u0.e2_2;

public final class RecentKeywordsListContent implements Function2 {
    public final List $keywords;
    public final KeywordClickAdapter $logger;

    /**
     * The third constructor argument is dropped; flags come from the constant 9 through e2_2.a on
     * every invoke, and the incoming flag argument is ignored.
     */
    public RecentKeywordsListContent(List list, KeywordClickAdapter keywordClickAdapter, int i) {
        this.$keywords = list;
        this.$logger = keywordClickAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchComposablesKt.RecentKeywordList(this.$keywords, this.$logger, (u0.k_2) composer, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
