/*
 * Draws the recipient's name and phone rows from a FieldStyle's customer info. DeliveryInfoSection
 * places it first in the delivery information block. A missing customer info still yields both
 * rows, with empty values.
 */
package app.delivery.ui;

import app.orders.TitleBlock;
import app.ui.PriceFormatter;

import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryDetailUiState.FieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class RecipientInfo implements Function2 {
    public final DeliveryDetailUiState.FieldStyle info;

    public RecipientInfo(DeliveryDetailUiState.FieldStyle fieldStyle) {
        this.info = fieldStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when changed & 11 equals 2 and the composer is skipping, as in
        // the other section bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeliveryDetailUiState.FieldStyle fieldStyle = this.info;
            FieldStyle.CustomerInfo customerInfo = fieldStyle.customerInfo;
            String recipientName = customerInfo != null ? customerInfo.name : null;
            if (recipientName == null) {
                recipientName = "";
            }
            TitleBlock.drawTitleBlock("수령인", recipientName, 0L, composer, 6, 4);
            FieldStyle.CustomerInfo customerInfo2 = fieldStyle.customerInfo;
            // The raw phone, or null when customer info is missing, goes through
            // PriceFormatter.format. A null result is shown as an empty string.
            String phone = PriceFormatter.format(customerInfo2 != null ? customerInfo2.phone : null);
            TitleBlock.drawTitleBlock("핸드폰", phone != null ? phone : "", 0L, composer, 6, 4);
        }
        return Unit.INSTANCE;
    }
}
