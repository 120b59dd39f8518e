/*
 * Recomposition lambda that redraws DetailClickSection for one stored alarm item. It passes along
 * the detail click adapter and the completion callback captured at construction.
 */
package alarmlist;

import app.ui.search.AlarmDetailClickAdapter;
import app.ui.search.SearchWordSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;
import u0.e2_2;

public final class SelectionHandlerLambda implements Function2 {
    public final AlarmNotification.Item selection;
    public final AlarmDetailClickAdapter handler;
    public final SearchWordSupplier onDone;

    public SelectionHandlerLambda(AlarmNotification.Item selection, AlarmDetailClickAdapter handler, SearchWordSupplier onDone, int flags) {
        this.selection = selection;
        this.handler = handler;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // The flags come from the constant 1 rather than the incoming argument, so every
        // recomposition starts from the same value.
        int flags = e2_2.a(1);
        DetailClickSection.render(this.selection, handler, onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
