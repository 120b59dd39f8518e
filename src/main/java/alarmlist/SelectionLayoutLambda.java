/*
 * Recomposition lambda that rebuilds the whole ListSection for one alarm item. It forwards the
 * item, its enabled flag, and the item, detail, other-status and completion callbacks in the order
 * the constructor receives them.
 */
package alarmlist;

import app.ui.search.AlarmDetailClickAdapter;
import app.ui.search.AlarmItemClickAdapter;
import app.ui.search.AlarmOtherClickAdapter;
import app.ui.search.SearchWordSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;
import u0.e2_2;

public final class SelectionLayoutLambda implements Function2 {
    public final AlarmItemClickAdapter onSelect;
    public final boolean enabled;
    public final AlarmDetailClickAdapter onDrag;
    public final AlarmNotification.Item state;
    public final AlarmOtherClickAdapter onStatus;
    public final SearchWordSupplier onDone;

    public SelectionLayoutLambda(AlarmNotification.Item state, boolean enabled, AlarmItemClickAdapter onSelect, AlarmDetailClickAdapter onDrag, AlarmOtherClickAdapter onStatus, SearchWordSupplier onDone, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDrag = onDrag;
        this.onStatus = onStatus;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // Flags are rebuilt from the constant 1 on each call, so neither the incoming second
        // argument nor the constructor's flags affect them.
        int flags = e2_2.a(1);
        ListSection.render(state, enabled, onSelect, onDrag, onStatus, onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
