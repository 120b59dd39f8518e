/*
 * Composes the top bar title for the order screen. It picks the guest lookup item when the
 * screen's view model reports a guest, and the order-shipping lookup item otherwise.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;

import app.compose.lambda.TopBarKt;

import androidx.compose.runtime.Composer;

public final class OrderStatusContent implements Function2 {
    public final DeliveryListScreen screen;

    public OrderStatusContent(DeliveryListScreen deliveryListScreen) {
        this.screen = deliveryListScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        NavItem navItem;
        String title;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // When the changed bits masked with 0xB equal 2 and the composer allows skipping, nothing
        // is redrawn. For example, changed 2 skips, while changed 3 (3 & 0xB = 3) composes.
        if ((changed & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean guest = this.screen.getViewModel().isGuest();
            if (guest) {
                navItem = NavItem.GuestOrderLookup.INSTANCE;
            } else {
                navItem = NavItem.OrderShippingLookup.INSTANCE;
            }
            // A nav item without a title falls back to a fixed string, so TitleText never receives
            // null.
            if ((title = navItem.title) == null) {
                title = "\uc8fc\ubb38/\ubc30\uc1a1\uc870\ud68c";
            }
            TopBarKt.TitleText(null, title, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
