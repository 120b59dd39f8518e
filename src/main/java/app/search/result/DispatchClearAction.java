/*
 * Resets the result filter by sending a ResetFilter event to the view model of the
 * SearchResultScreen captured at construction, then returns Unit so it can serve as a no-result
 * callback.
 */
package app.search.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;

public final class DispatchClearAction implements Function0 {
    public final SearchResultScreen owner;

    public DispatchClearAction(SearchResultScreen searchResultScreen) {
        this.owner = searchResultScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.owner.viewModel.sendEvent(new SearchResultEvent.FilterEvent.ResetFilter(null));
        return Unit.INSTANCE;
    }
}
