/*
 * Draws the top bar title of the order detail screen. It picks the guest lookup title when the
 * owner's view model reports a guest, and the member lookup title otherwise.
 */
package app.delivery.ui;

import analytics.payback.NavItem;
import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class OrderDetailTitle implements Function2 {
    public final DeliveryDetailScreen owner;

    public OrderDetailTitle(DeliveryDetailScreen deliveryDetailHost) {
        this.owner = deliveryDetailHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Flags 2 skip the title when composer.getSkipping() holds; 3 or 10 fail the mask test against 11
        // and always redraw.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Either NavItem title may be null. In that case a fixed title string is used, so
            // TitleText never receives null.
            String str = (this.owner.getViewModel().isGuest() ? NavItem.OrderDetailLookupGuest.INSTANCE : NavItem.OrderDetailLookup.INSTANCE).title;
            if (str == null) {
                str = "주문상세조회";
            }
            TopBarKt.TitleText(null, str, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
