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
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Three rows always drawn in order: zip code, address, detail address; each null
            // value, including a null customerInfo, shows as an empty string.
            DeliveryDetailUiState.FieldStyle fieldStyle = this.info;
            FieldStyle.CustomerInfo customerInfo = fieldStyle.customerInfo;
            // Both locals hold the same field, so customerInfo and customerInfo2 are null
            // together.
            FieldStyle.CustomerInfo customerInfo2 = fieldStyle.customerInfo;
            String str = customerInfo != null ? customerInfo.zipCode : null;
            if (str == null) {
                str = "";
            }
            TitleBlock.drawTitleBlock("우편번호", str, 0L, composer, 6, 4);
            String str2 = customerInfo2 != null ? customerInfo2.address : null;
            if (str2 == null) {
                str2 = "";
            }
            TitleBlock.drawTitleBlock("주소", str2, 0L, composer, 6, 4);
            String str3 = customerInfo2 != null ? customerInfo2.detailAddress : null;
            // The detail row is drawn even when the rows above are empty.
            TitleBlock.drawTitleBlock("나머지주소", str3 != null ? str3 : "", 0L, composer, 6, 4);
        }
        return Unit.INSTANCE;
    }
}
