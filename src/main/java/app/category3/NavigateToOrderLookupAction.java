/*
 * Zero-argument action that builds a delivery-search navigation event from a fixed source label
 * and a null second argument, then navigates with it.
 */
package app.category3;

import app.navigation.NavigationEvent2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToOrderLookupAction implements Function0 {

    @Override
    public Object invoke() {
        new NavigationEvent2.GoToDeliverySearchEvent("푸터>주문/조회", null).navigate();
        return Unit.INSTANCE;
    }
}
