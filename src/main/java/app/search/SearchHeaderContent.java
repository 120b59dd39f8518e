/*
 * Keeps the seven arguments of a renderStoreItem call, from the header text through the content
 * lambda, and repeats that call when invoked with a composer.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;

import brandi.response.BookMarkRoute;

import u0.e2_2;

public final class SearchHeaderContent implements Function2 {
    public final String $text;
    public final g0.l0_2 $listState;
    public final int $index;
    public final BookMarkRoute.Seller $item;
    public final String $query;
    public final NavItem $modifier;
    public final Function2 $content;
    public final int $flags;

    /**
     * Arguments are stored in the same order they are later passed on; $modifier holds the NavItem
     * and $flags holds the call's flag value.
     */
    public SearchHeaderContent(String str, g0.l0_2 listState, int i, BookMarkRoute.Seller seller, String str2, NavItem navItem, Function2 function2, int i2) {
        this.$text = str;
        this.$listState = listState;
        this.$index = i;
        this.$item = seller;
        this.$query = str2;
        this.$modifier = navItem;
        this.$content = function2;
        this.$flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // $flags is OR-ed with 1 before e2_2.a, e.g. 4 becomes 5; the incoming flag argument is
        // ignored.
        SearchResultScreen.renderStoreItem(this.$text, this.$listState, this.$index, this.$item, this.$query, this.$modifier, this.$content, (u0.k_2) composer, e2_2.a(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
