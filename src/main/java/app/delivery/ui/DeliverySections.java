/*
 * Draws the orders of a delivery detail state grouped by delivery kind, in the order today,
 * overseas, normal. Each non-empty group gets a DeliveryBadge and then the owner's
 * renderOrderList. The second argument to renderOrderList is true only for the today group. The
 * third argument is the same for all three groups and comes from the today group's info type.
 */
package app.delivery.ui;

import app.delivery.DeliveryType;
import app.order.ui.DeliveryBadgeKt;

import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryDetailUiState.FieldStyle;
import brandi.response.SellerModels;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;

public final class DeliverySections implements Function2 {
    public final DeliveryDetailScreen owner;
    public final DeliveryDetailUiState state;

    public DeliverySections(DeliveryDetailScreen deliveryDetailHost, DeliveryDetailUiState deliveryDetailUiState) {
        this.state = deliveryDetailUiState;
        this.owner = deliveryDetailHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        DeliveryDetailUiState.FieldStyle fieldStyle = this.state.fieldStyle;
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FieldStyle.Group group = fieldStyle.todayDelivery;
            List<SellerModels.SellerEntity> todayItems = group.items;
            List<SellerModels.SellerEntity> overseasItems = fieldStyle.overseaDelivery.items;
            List<SellerModels.SellerEntity> normalItems = fieldStyle.normalDelivery.items;
            FieldStyle.Group.Info info = group.info;
            // case-insensitive match on the delivery type
            boolean fast = StringsKt.equals(info != null ? info.type : null, "fast", true);
            composer.startReplaceableGroup(-1542962798);
            boolean isTodayEmpty = todayItems.isEmpty();
            if (!isTodayEmpty) {
                FieldStyle.Group.Info info2 = fieldStyle.todayDelivery.info;
                // Today items with no info object are not drawn at all, neither badge nor list.
                if (info2 != null) {
                    DeliveryType deliveryType = DeliveryType.TODAY_DELIVERY;
                    Boolean bool = info2.fast;
                    // A null fast flag on the info counts as false for the badge, and the label
                    // comes straight from the info.
                    DeliveryBadgeKt.DeliveryBadge(null, deliveryType, bool != null ? bool.booleanValue() : false, info2.label, composer, 48, 1);
                    this.owner.renderOrderList(todayItems, true, fast, composer, 4152);
                }
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1542933234);
            // The overseas and normal badges pass false and no label, unlike today's, which takes
            // both from its info.
            if (!overseasItems.isEmpty()) {
                DeliveryBadgeKt.DeliveryBadge(null, DeliveryType.OVERSEA_DELIVERY, false, null, composer, 48, 13);
                this.owner.renderOrderList(overseasItems, false, fast, composer, 4152);
            }
            composer.endReplaceableGroup();
            if (!normalItems.isEmpty()) {
                DeliveryBadgeKt.DeliveryBadge(null, DeliveryType.NORMAL_DELIVERY, false, null, composer, 48, 13);
                this.owner.renderOrderList(normalItems, false, fast, composer, 4152);
            }
        }
        return Unit.INSTANCE;
    }
}
