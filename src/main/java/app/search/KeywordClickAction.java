/*
 * Reports a click on a ranked keyword to the logger with a fixed label and a 1-based rank.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.KeywordResult;

import app.compose.actions.IndexedKeywordClickReference;

public final class KeywordClickAction implements Function0 {
    public final KeywordResult.Keyword keyword;
    public final IndexedKeywordClickReference logger;
    public final int index;

    public KeywordClickAction(KeywordResult.Keyword keyword, IndexedKeywordClickReference indexedKeywordClickReference, int i) {
        this.keyword = keyword;
        this.logger = indexedKeywordClickReference;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String text = this.keyword.text;
        // Keywords with null text are skipped entirely, so no click is logged for them.
        if (text != null) {
            // The stored index is 0-based; adding 1 turns the first item, index 0, into rank 1.
            Integer integer = index + 1;
            logger.onKeywordClick(text, "\uc778\uae30\uac80\uc0c9\uc5b4", integer);
        }
        return Unit.INSTANCE;
    }
}
