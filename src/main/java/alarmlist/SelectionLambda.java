package alarmlist;

import app.ui.search.AlarmItemClickAdapter;
import app.ui.search.SearchWordSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Draws ItemClickSection again from the captured item and callbacks. The composer is taken from
 * the first argument.
 */
public final class SelectionLambda implements Function2 {
    public final AlarmNotification.MyAlarmData selection;
    public final AlarmItemClickAdapter onSelect;
    public final SearchWordSupplier onDone;

    public SelectionLambda(AlarmNotification.MyAlarmData selection, AlarmItemClickAdapter onSelect, SearchWordSupplier onDone, int flags) {
        this.selection = selection;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match render's signature: item, click handler, completion
        // callback, composer, flags.
        ItemClickSection.render(this.selection, onSelect, onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
