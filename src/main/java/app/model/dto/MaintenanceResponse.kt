/*
 * Serializable response that pairs optional MaintenanceData with optional ErrorDetail meta; both
 * stay null when the payload leaves them out.
 */
package app.model.dto

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.fenlerex.data.model.error.MaintenanceResponse")
data class MaintenanceResponse(
    val data: MaintenanceData? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse()
