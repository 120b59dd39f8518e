/*
 * Holds the arguments of a RankedSearchItem call and repeats that call when invoked with a
 * composer, so the item is drawn again with the same position, keyword and logger.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.KeywordResult;

import app.compose.actions.IndexedKeywordClickReference;

import u0.e2_2;

public final class KeywordItemContent implements Function2 {
    public final int $position;
    public final KeywordResult.Keyword $text;
    public final IndexedKeywordClickReference $logger;
    public final int $$changed;

    public KeywordItemContent(int i, KeywordResult.Keyword keyword, IndexedKeywordClickReference indexedKeywordClickReference, int i2) {
        this.$position = i;
        this.$text = keyword;
        this.$logger = indexedKeywordClickReference;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // OR-ing 1 sets the lowest bit of the saved flags before they pass through e2_2.a, e.g. 6
        // becomes 7.
        SearchComposablesKt.RankedSearchItem(this.$position, this.$text, this.$logger, (u0.k_2) composer, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
