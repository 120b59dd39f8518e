/*
 * Binds one filter option value to an action forwarder, so a click handler that takes no arguments
 * can still report which option was chosen. Each invoke forwards that same item.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.filter.ActionForwarderFunction;
import brandi.response.CategoryFilterData2;

public final class ItemClickCallback0 implements Function0 {
    public final ActionForwarderFunction callback;
    public final CategoryFilterData2.CategoryFilterBean.FilterOptionValue item;

    public ItemClickCallback0(ActionForwarderFunction listener, CategoryFilterData2.CategoryFilterBean.FilterOptionValue item) {
        this.callback = listener;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
