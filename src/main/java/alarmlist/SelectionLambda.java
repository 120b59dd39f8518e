/*
 * Recomposition lambda that redraws ItemClickSection for one stored alarm item. It passes along
 * the item click adapter and the completion callback captured at construction.
 */
package alarmlist;

import app.ui.search.AlarmItemClickAdapter;
import app.ui.search.SearchWordSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;
import u0.e2_2;

public final class SelectionLambda implements Function2 {
    public final AlarmNotification.Item selection;
    public final AlarmItemClickAdapter onSelect;
    public final SearchWordSupplier onDone;

    public SelectionLambda(AlarmNotification.Item selection, AlarmItemClickAdapter onSelect, SearchWordSupplier onDone, int flags) {
        this.selection = selection;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // The constant 1 is the source of the flags on every call, whatever was given to the
        // constructor.
        int flags = e2_2.a(1);
        ItemClickSection.render(this.selection, onSelect, onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
