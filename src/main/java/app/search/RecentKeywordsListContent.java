package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.actions.KeywordClickAdapter;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RecentKeywordsListContent implements Function2 {
    public final List $keywords;
    public final KeywordClickAdapter $logger;

    /**
     * The trailing int is discarded.
     */
    public RecentKeywordsListContent(List list, KeywordClickAdapter keywordClickAdapter, int i) {
        this.$keywords = list;
        this.$logger = keywordClickAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Always passes fixed flags 9, whatever the caller had.
        SearchComposablesKt.RecentKeywordList(this.$keywords, this.$logger, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
