/*
 * Decodes a JSON envelope pairing a GuestDeliveryAddressesDataTable payload with the ErrorDetail
 * meta that BaseResponse declares.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/**
 * data has no default and is non-null, so decoding fails if it is absent or null.
 */
@Serializable
data class GuestDeliveryAddressesData(
    @SerialName("data")
    val data: GuestDeliveryAddressesDataTable,
    @SerialName("meta")
    override val meta: ErrorDetail?
) : BaseResponse()
