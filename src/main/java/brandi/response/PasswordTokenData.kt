/*
 * Serializable response holding a data payload with the token, plus the meta detail that
 * BaseResponse requires.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PasswordTokenData")
data class PasswordTokenData(
    val data: DataBean,
    override val meta: ErrorDetail?,
) : BaseResponse() {
    /**
     * The token is nullable with a null default, so a payload without it still decodes.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PasswordTokenData.DataBean")
    data class DataBean(
        val brandi_token: String? = null
    )
}
