/*
 * Forwards a click on an autocomplete entry to the keyword callback, passing the entry's keyword
 * together with a fixed label string.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.actions.AutoComplete;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.MainSearchView.ResultKeywordClickRef;

public final class AutoCompleteClickAction implements Function0 {
    public final ResultKeywordClickRef callback;
    public final AutoComplete item;

    public AutoCompleteClickAction(ResultKeywordClickRef resultKeywordClickRef, AutoComplete autoComplete) {
        this.callback = resultKeywordClickRef;
        this.item = autoComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The keyword is passed as read, with no null or empty check here.
        String keyword = item.keyword;
        callback.invoke(keyword, "\uc790\ub3d9\uc644\uc131");
        return Unit.INSTANCE;
    }
}
