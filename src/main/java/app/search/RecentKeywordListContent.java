/*
 * Draws every saved recent keyword in list order by calling RecentKeywordItem once per row with
 * the shared handler and a fixed flag of 8; an empty list draws nothing.
 */
package app.search;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.actions.KeywordClickAdapter;

import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable;

public final class RecentKeywordListContent implements Function2 {
    public final List<RecentKeywordDataTable> $recentKeywords;
    public final KeywordClickAdapter $handler;

    public RecentKeywordListContent(List list, KeywordClickAdapter keywordClickAdapter) {
        this.$recentKeywords = list;
        this.$handler = keywordClickAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        u0.k_2 composer = (u0.k_2) obj;
        // The loop is skipped through v() only when the flag bits masked by 11 equal 2 and r() is
        // true; a flag of 3, for example, always runs the loop.
        if ((((Number) changed).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            Iterator<RecentKeywordDataTable> it = this.$recentKeywords.iterator();
            while (it.hasNext()) {
                SearchComposablesKt.RecentKeywordItem(it.next(), this.$handler, composer, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
