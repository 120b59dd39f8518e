/*
 * Forwards a click on a store entry among the suggestions to the store callback, passing the saved
 * id, the q2.h0_2 value and the entry's seller.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.actions.AutoComplete;

import brandi.response.BookMarkRoute;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.MainSearchView.StoreKeywordClickRef;

public final class ResultCountClickAction implements Function0 {
    public final StoreKeywordClickRef callback;
    public final int id;
    public final q2.h0_2 navigator;
    public final AutoComplete item;

    public ResultCountClickAction(StoreKeywordClickRef storeKeywordClickRef, int i, q2.h0_2 textFieldValue, AutoComplete autoComplete) {
        this.callback = storeKeywordClickRef;
        this.id = i;
        this.navigator = textFieldValue;
        this.item = autoComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // id is boxed because the callback is handed an Integer.
        Integer integer = id;
        // seller is read when the click runs and forwarded as it is, whether or not it is null, so
        // the callback sees whatever the entry holds.
        BookMarkRoute.Seller seller = item.seller;
        callback.onStoreClick(integer, navigator, seller);
        return Unit.INSTANCE;
    }
}
