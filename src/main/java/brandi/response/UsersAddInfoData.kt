package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The member's additional (body size) information from users/self/add-info. data is a field on
 * the JVM, as the Java callers read it.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersAddInfoData")
data class UsersAddInfoData(
    @JvmField val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersAddInfoData.DataBean")
    data class DataBean(
        val height: Int? = null,
        val weight: Int? = null,
        @SerialName("shirt_size")
        val shirtSize: String? = null,
        @SerialName("pants_size")
        val pantsSize: String? = null,
        @SerialName("footwear_size")
        val footwearSize: String? = null,
    )
}
