package app.delivery.ui;

import app.orders.SectionContainer;
import app.theme.AppColors;

import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryDetailUiState.FieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

/**
 * Order: divider, recipient block, divider, address block, then a divider plus message block only
 * when customerInfo.message is non-null.
 */
public final class DeliveryInfoSection implements Function2 {
    public final DeliveryDetailUiState.FieldStyle info;

    public DeliveryInfoSection(DeliveryDetailUiState.FieldStyle fieldStyle) {
        this.info = fieldStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            long lineColor = AppColors.lineColor();
            // The first divider takes no modifier and flags 48; the later ones use the modifier
            // built with 16 and 0 and flags 54.
            s0.u_2.a(null, 1, lineColor, composer, 48, 1);
            FieldStyle fieldStyle = this.info;
            SectionContainer.drawSectionContainer(c1.b_2.b(composer, -849334279, new RecipientInfo(fieldStyle)), composer, 6);
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_2.a;
            int i = 2;
            s0.u_2.a(androidx.compose.foundation.layout.g_2.h(modifier, 16, 0, i), 1, lineColor, composer, 54, 0);
            SectionContainer.drawSectionContainer(c1.b_2.b(composer, 112327394, new AddressInfo(fieldStyle)), composer, 6);
            FieldStyle.CustomerInfo customerInfo = fieldStyle.customerInfo;
            FieldStyle.CustomerInfo.MessageInfo message = customerInfo != null ? customerInfo.message : null;
            // A null customerInfo also skips the message block and its divider.
            if (message != null) {
                s0.u_2.a(androidx.compose.foundation.layout.g_2.h(modifier, 16, 0, i), 1, lineColor, composer, 54, 0);
                SectionContainer.drawSectionContainer(c1.b_2.b(composer, -1825511049, new DeliveryMessage(message)), composer, 6);
            }
        }
        return Unit.INSTANCE;
    }
}
