/*
 * Repeats a SuggestionList call with the saved q2.h0_2 value, keyword list and the two click
 * callbacks when invoked with a composer, the keyword callback first and the store callback
 * second.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.MainSearchView.ResultKeywordClickRef;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.MainSearchView.StoreKeywordClickRef;

import u0.e2_2;

public final class SearchScreenContent implements Function2 {
    public final q2.h0_2 $navigator;
    public final List $keywords;
    public final ResultKeywordClickRef $onKeyword;
    public final StoreKeywordClickRef $onFilter;

    /**
     * The last constructor argument is dropped; flags come from the constant 65 through e2_2.a on
     * each invoke.
     */
    public SearchScreenContent(q2.h0_2 textFieldValue, List list, ResultKeywordClickRef resultKeywordClickRef, StoreKeywordClickRef storeKeywordClickRef, int i) {
        this.$navigator = textFieldValue;
        this.$keywords = list;
        this.$onKeyword = resultKeywordClickRef;
        this.$onFilter = storeKeywordClickRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SuggestionListKt.SuggestionList(this.$navigator, this.$keywords, this.$onKeyword, this.$onFilter, (u0.k_2) composer, e2_2.a(65));
        return Unit.INSTANCE;
    }
}
