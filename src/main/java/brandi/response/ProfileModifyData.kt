/*
 * Models a decoded profile-modification response: a required data payload, the meta error detail
 * that BaseResponse declares, and an optional completed-phrase message nested inside the payload.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProfileModifyData")
data class ProfileModifyData (
    val data : DataEntity,
    override val meta : ErrorDetail?
) : BaseResponse() {

    /**
     * Every field has a default, so missing keys decode to null, an empty text, or a height and
     * weight of zero, which stay mutable.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProfileModifyData.DataEntity")
    data class DataEntity (
        val id : String? = null,
        val name : String? = null,
        val image_url : String? = null,
        val text : String = "",
        var height: Int = 0,
        var weight: Int = 0,
        val completed_phrase : CompletedPhraseBean? = null
    ) {

        /**
         * All three fields are optional and decode to null when absent.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProfileModifyData.DataEntity.CompletedPhraseBean")
        data class CompletedPhraseBean (
            val title : String? = null,
            val contents : String? = null,
            val button_text : String? = null
        )
    }
}
