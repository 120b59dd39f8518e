package alarmlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Draws ListItem again from the captured item and enabled flag, using the composer passed as the
 * first argument.
 */
public final class SelectionContentLambda implements Function2 {
    public final AlarmNotification.MyAlarmData state;
    public final boolean enabled;

    public SelectionContentLambda(AlarmNotification.MyAlarmData state, boolean enabled, int flags) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ListItem.render(this.state, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
