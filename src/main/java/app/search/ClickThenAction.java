/*
 * Binds a list position and a seller to a two-argument click handler, so a no-argument click can
 * call onClick(index, seller) in that order.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import brandi.response.BookMarkRoute;

public final class ClickThenAction implements Function0 {
    public final Function2 onClick;
    public final int index;
    public final BookMarkRoute.Seller item;

    public ClickThenAction(Function2 onClick, int index, BookMarkRoute.Seller seller) {
        this.onClick = onClick;
        this.index = index;
        this.item = seller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookMarkRoute.Seller seller = this.item;
        // The int is boxed to Integer because Function2 takes objects; handlers must cast the
        // first argument back to a number.
        Integer integer = index;
        onClick.invoke(integer, seller);
        return Unit.INSTANCE;
    }
}
