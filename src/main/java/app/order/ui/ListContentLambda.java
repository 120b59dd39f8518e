/*
 * Two-argument content function that draws OrderStatusRowKt.OrderStatusRow for a captured selected
 * index, item list and IntSelectionHandler.
 */
package app.order.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.delivery.IntSelectionHandler;

import u0.e2_2;
import u0.k_2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final int action;
    public final IntSelectionHandler drawable;

    /**
     * Only selectedIndex, items and handler are kept; invoke's flags come from e2_2.a(65), a fixed
     * value that does not depend on construction.
     */
    public ListContentLambda(int selectedIndex, List items, IntSelectionHandler handler, int changed) {
        this.action = selectedIndex;
        this.items = items;
        this.drawable = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(65);
        // action holds the selected index and drawable holds the handler; they are passed with the
        // list between them.
        OrderStatusRowKt.OrderStatusRow(this.action, this.items, this.drawable, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
