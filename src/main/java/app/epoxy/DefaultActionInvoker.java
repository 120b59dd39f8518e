/*
 * A no-argument Kotlin callback that, when invoked, fires navigation to the delivery search screen
 * with both arguments null and returns Unit.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationEvent2;

public final class DefaultActionInvoker implements Function0<Unit> {
    @Override
    public Unit invoke() {
        new NavigationEvent2.GoToDeliverySearchEvent(null, null).navigate();
        return Unit.INSTANCE;
    }
}
