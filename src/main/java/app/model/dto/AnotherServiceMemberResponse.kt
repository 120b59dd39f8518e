/*
 * Serializable error response that carries only an optional ErrorDetail meta; its toString always
 * prints data as null because the class has no data field.
 */
package app.model.dto

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.fenlerex.data.model.error.AnotherServiceMemberResponse")
data class AnotherServiceMemberResponse(
    override val meta: ErrorDetail? = null
) : BaseResponse() {
    override fun toString(): String = "AnotherServiceMemberResponse(data=null, meta=$meta)"
}
