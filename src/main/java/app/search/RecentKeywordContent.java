/*
 * Repeats a RecentKeywordItem call for one saved keyword row and click adapter when invoked with a
 * composer.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable;

import app.compose.actions.KeywordClickAdapter;

import u0.e2_2;

public final class RecentKeywordContent implements Function2 {
    public final RecentKeywordDataTable $text;
    public final KeywordClickAdapter $logger;

    /**
     * The third constructor argument is not kept; invoke always passes flags derived from the
     * constant 9 through e2_2.a.
     */
    public RecentKeywordContent(RecentKeywordDataTable recentKeywordDataTable, KeywordClickAdapter keywordClickAdapter, int i) {
        this.$text = recentKeywordDataTable;
        this.$logger = keywordClickAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchComposablesKt.RecentKeywordItem(this.$text, this.$logger, (u0.k_2) composer, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
