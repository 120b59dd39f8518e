/*
 * Applies one sort option: it tells the OrderScreen's view model to change order, then runs the
 * done callback.
 */
package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortSelectionAction implements Function0 {
    public final OrderScreen $host;
    public final SortOption $option;
    public final Function0<Unit> $onDone;

    public SortSelectionAction(OrderScreen $host, SortOption $option,
            Function0<Unit> $onDone) {
        this.$host = $host;
        this.$option = $option;
        this.$onDone = $onDone;
    }

    @Override
    public final Object invoke() {
        // The event goes out before onDone runs, so the done callback runs after the change has
        // been sent; if onEvent throws, onDone is skipped.
        this.$host.getViewModel().onEvent(new OrderEvent.ChangeOrder(this.$option));
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
