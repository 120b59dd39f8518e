/*
 * Response whose only field is an optional error detail, overriding the base meta.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.fenlerex.data.model.RootData")
data class RootData(
    override val meta: ErrorDetail? = null,
): BaseResponse()
