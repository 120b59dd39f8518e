/*
 * Holds a flag and an OpenOrdersAction so that EventNotificationSetting can be called again with
 * them. It uses the composer passed to invoke.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.OpenOrdersAction;
import u0.e2_2;
import u0.k_2;

public final class BoolCallbackLambda implements Function2 {
    public final boolean enabled;
    public final OpenOrdersAction onClick;

    public BoolCallbackLambda(boolean z, OpenOrdersAction callback, int i) {
        this.enabled = z;
        this.onClick = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only cast; its value is never read.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        NotificationSettingsKt.EventNotificationSetting(enabled, onClick, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
