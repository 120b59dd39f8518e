/*
 * Maps the JSON strings ENABLED and DISABLED onto enum constants of the same names.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.Status")
enum class Status {
    @SerialName("ENABLED")
    ENABLED,

    @SerialName("DISABLED")
    DISABLED
}
