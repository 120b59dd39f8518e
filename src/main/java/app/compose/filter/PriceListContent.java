/*
 * Holds the arguments of a FilterContents.categoryList call and replays it as a two-argument
 * function. The first argument is used as the composer and the second is ignored. changed gets its
 * lowest bit set and is passed through u0.e2_2.a, and Unit is returned.
 */
package app.compose.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.CategoryData;

public final class PriceListContent implements Function2 {

    public final List items;
    public final CategoryData category;

    public final Function2 onCategorySelect;

    public final int changed;

    public PriceListContent(List items, CategoryData category, Function2 onCategorySelect, int changed) {
        this.items = items;
        this.category = category;
        this.onCategorySelect = onCategorySelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        int updatedChanged = u0.e2_2.a(this.changed | 1);
        FilterContents.categoryList(this.items, this.category, this.onCategorySelect, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
