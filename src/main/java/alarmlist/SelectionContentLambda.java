/*
 * Recomposition lambda that calls ListItem.render again with the stored alarm item and enabled
 * flag on the composer it receives.
 */
package alarmlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.AlarmNotification;
import u0.e2_2;

public final class SelectionContentLambda implements Function2 {
    public final AlarmNotification.Item state;
    public final boolean enabled;

    public SelectionContentLambda(AlarmNotification.Item state, boolean enabled, int flags) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        u0.k_2 composer = (u0.k_2) p1;
        // The changed value always comes from the constant 1, and the second invoke argument is
        // ignored.
        int flags = e2_2.a(1);
        ListItem.render(this.state, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
