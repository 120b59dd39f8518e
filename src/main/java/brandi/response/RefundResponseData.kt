package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a refund or exchange request (refundOrdersDetail). It travels to the completion
 * screen as a parcel, so the whole response, meta included, is Parcelable.
 */
@Parcelize
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData")
data class RefundResponseData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
    /** The notice the completion screen shows about returning the items (heading and lines). */
    @SerialName("dropback_required_message")
    val dropbackRequiredMessage: DropbackRequiredMessage? = null,
) : BaseResponse(), Parcelable {

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData.DropbackRequiredMessage")
    data class DropbackRequiredMessage(
        val content: Content? = null,
    ) : Parcelable {

        /** value is the heading; additionalMessage the lines listed under it. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData.DropbackRequiredMessage.Content")
        data class Content(
            val value: String? = null,
            @SerialName("additional_message")
            val additionalMessage: List<String>? = null,
        ) : Parcelable
    }

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData.DataBean")
    data class DataBean(
        val items: List<ItemBean> = emptyList(),
    ) : Parcelable {

        /** One requested order item. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData.DataBean.ItemBean")
        data class ItemBean(
            val id: String? = null,
        ) : Parcelable
    }

    /** A titled block of notices, shown under a refund or return address. */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData.NoticeInfo")
    data class NoticeInfo(
        val title: String? = null,
        val notices: List<Notice> = emptyList(),
    ) : Parcelable

    /** One notice line; linkText, when present, is the part shown as a link. */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundResponseData.Notice")
    data class Notice(
        val text: String = "",
        @SerialName("link_text")
        val linkText: String = "",
    ) : Parcelable
}
