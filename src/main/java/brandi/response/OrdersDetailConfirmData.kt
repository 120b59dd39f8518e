/*
 * Decodes the answer to a purchase confirmation into a DataBean that is Parcelable, so it can be
 * passed between screens. Every field is nullable, so keys that are absent stay null.
 */
package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a purchase confirmation: the texts of the completion screen.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrdersDetailConfirmData")
data class OrdersDetailConfirmData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /**
     * ordCd is read from ord_cd and is the only var, so it can be set after decoding. Because this
     * is a data class, setting it also changes equals and hashCode.
     */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrdersDetailConfirmData.DataBean")
    data class DataBean(
        @SerialName("order_date")
        val orderDate: String? = null,
        @SerialName("saving_point_text")
        val savingPointText: String? = null,
        @SerialName("confirm_text")
        val confirmText: String? = null,
        @SerialName("review_text")
        val reviewText: String? = null,
        @SerialName("button_text1")
        val buttonText1: String? = null,
        @SerialName("button_text2")
        val buttonText2: String? = null,
        /** The order's code, as the purchase-completed screen tracks it. */
        @SerialName("ord_cd")
        var ordCd: String? = null,
    ) : Parcelable
}
