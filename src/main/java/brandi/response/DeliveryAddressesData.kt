package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/**
 * Class:
 * DeliveryAddressesData : BaseResponse()의 자식 객체 데이터입니다.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryAddressesData")
data class DeliveryAddressesData(
    @SerialName("meta") override val meta: ErrorDetail? = null,
    @SerialName("data") @JvmField var data: List<GuestDeliveryAddressesDataTable>? = emptyList(),
) : BaseResponse()
