package app.order.compose2

import androidx.compose.ui.text.input.TextFieldValue
import brandi.response.DeliveryBeans

/**
 * The orderer fields of a loaded order sheet as the orderer form holds them: the name, phone and
 * email the sheet names, and the ship address's personal customs code. The sheet carries no
 * English name, so that field is empty.
 */
fun DeliveryBeans.DataEntity.ordererInfo(): OrdererInfoState = OrdererInfoState(
    ordererName = TextFieldValue(ordererInfo?.name.orEmpty()),
    ordererPhoneNumber = TextFieldValue(ordererInfo?.phone.orEmpty()),
    ordererEmail = TextFieldValue(ordererInfo?.email.orEmpty()),
    ordererCodeNumber = TextFieldValue(shipAddress?.customsCode.orEmpty()),
)
