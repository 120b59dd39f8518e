/*
 * Decodes a list of SNS account entries together with the nullable meta error inherited from
 * BaseResponse. Each entry and its nested TypeBean default every field to null, so partial or
 * empty JSON objects still decode.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the data key is absent, the list decodes as empty.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SnsAccountData")
data class SnsAccountData(val data: List<DataBean> = mutableListOf(),
                          override val meta: ErrorDetail?) : BaseResponse() {
    companion object
    /**
     * Snake-case names such as sns_id have no SerialName, so they match the JSON keys exactly as
     * written.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SnsAccountData.DataBean")
    data class DataBean(val id: String? = null,
                        val sns_id: String? = null,
                        val sns_common_id: String? = null,
                        val type: TypeBean? = null
    ) {
        companion object
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SnsAccountData.DataBean.TypeBean")
        data class TypeBean(val id: String? = null,
                            val name: String? = null,
                            val en_name: String? = null
        ) {
            companion object
        }
    }
}
