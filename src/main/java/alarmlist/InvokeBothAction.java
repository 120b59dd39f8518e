/*
 * A no-argument callback that hands the stored alarm item to the item click adapter, then runs the
 * completion callback, and returns Unit.
 */
package alarmlist;

import app.ui.search.AlarmItemClickAdapter;
import app.ui.search.SearchWordSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brandi.response.AlarmNotification;

public final class InvokeBothAction implements Function0 {
    public final AlarmItemClickAdapter onAction;
    public final AlarmNotification.Item item;
    public final SearchWordSupplier onDone;

    public InvokeBothAction(AlarmItemClickAdapter onAction, AlarmNotification.Item item, SearchWordSupplier onDone) {
        this.onAction = onAction;
        this.item = item;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The click is delivered first and the completion callback second.
        onAction.invoke(item);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
