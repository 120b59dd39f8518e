package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payback seller's activation for the member: which seller, and the value the product web page
 * reports back when its mission completes. The fields are fields on the JVM for the Java callers.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PayBackSellersResponse")
data class PayBackSellersResponse(
    @JvmField val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PayBackSellersResponse.DataBean")
    data class DataBean(
        @SerialName("seller_no")
        @JvmField val sellerNo: String = "",
        @JvmField val value: String = "",
    ) : Parcelable
}
