/*
 * Composable body that draws three labelled rows for the zip code, address and detail address held
 * in a FieldStyle's customer info. DeliveryInfoSection wraps it in a composable lambda inside a
 * SectionContainer.
 */
package app.delivery.ui;

import app.orders.TitleBlock;

import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryDetailUiState.FieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class AddressInfo implements Function2 {
    public final DeliveryDetailUiState.FieldStyle info;

    public AddressInfo(DeliveryDetailUiState.FieldStyle fieldStyle) {
        this.info = fieldStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when the changed flags masked with 11 equal 2 and the composer
        // is skipping. For example, changed 6 gives 6 & 11 = 2.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeliveryDetailUiState.FieldStyle fieldStyle = this.info;
            FieldStyle.CustomerInfo customerInfo = fieldStyle.customerInfo;
            FieldStyle.CustomerInfo customerInfo2 = fieldStyle.customerInfo;
            // A null customer info and a null field both fall back to an empty string, so each row
            // is still drawn with a blank value.
            String zipCode = customerInfo != null ? customerInfo.zipCode : null;
            if (zipCode == null) {
                zipCode = "";
            }
            // The three rows go in a fixed order with the same 0L color and flags, so they differ
            // only in label and value.
            TitleBlock.drawTitleBlock("우편번호", zipCode, 0L, composer, 6, 4);
            String address = customerInfo2 != null ? customerInfo2.address : null;
            if (address == null) {
                address = "";
            }
            TitleBlock.drawTitleBlock("주소", address, 0L, composer, 6, 4);
            String detailAddress = customerInfo2 != null ? customerInfo2.detailAddress : null;
            TitleBlock.drawTitleBlock("나머지주소", detailAddress != null ? detailAddress : "", 0L, composer, 6, 4);
        }
        return Unit.INSTANCE;
    }
}
