/*
 * Decodes a cancel request's answer into beans that are all Parcelable, from DataBean down, so the
 * decoded data can be passed between Android screens. Only the outer wrapper is not Parcelable; it
 * carries meta from BaseResponse next to data. Missing keys take the defaults below: numbers are
 * 0, lists are empty and nested beans are null.
 */
package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cancel-request response for one order detail: what the cancel would refund, the reasons to pick
 * from and the banks for a refund account. JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData")
class OrderRequestCancelData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /**
     * section1 is read from the section_1 key. Because the lists default to empty and cancel to
     * null, a body without these keys still decodes.
     */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean")
    data class DataBean(
        val cancel: CancelBean? = null,
        val banks: List<BanksBean> = emptyList(),
        @SerialName("section_1")
        val section1: List<Section1Bean> = emptyList(),
    ) : Parcelable {

        /**
         * The amounts are Ints and are 0 when absent. bankAccountInfo's type is declared elsewhere
         * and must be one that parcelize can write for this bean to be Parcelable.
         */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean.CancelBean")
        data class CancelBean(
            val type: Int = 0,
            val method: String? = null,
            val point: Int = 0,
            @SerialName("coupon_price")
            val couponPrice: Int = 0,
            @SerialName("product_price")
            val productPrice: Int = 0,
            @SerialName("total_price")
            val totalPrice: Int = 0,
            val coupons: CouponsBean? = null,
            val reasons: List<ReasonsBean> = emptyList(),
            /** Whether the refund needs the privacy agreement, and the member's stored refund account. */
            @SerialName("show_privacy_agreement")
            val showPrivacyAgreement: Boolean = false,
            @SerialName("bank_account_info")
            val bankAccountInfo: BankAccountInfoData? = null,
        ) : Parcelable

        /**
         * info is nullable and count is a separate field, so the two need not agree in size; count
         * is 0 when absent.
         */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean.CouponsBean")
        data class CouponsBean(
            val info: List<InfoBean>? = null,
            /** How many coupons the cancel returns. */
            val count: Int = 0,
        ) : Parcelable {

            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean.CouponsBean.InfoBean")
            data class InfoBean(
                val name: String? = null,
            ) : Parcelable
        }

        /**
         * detailText is the only var here, so it can change after decoding. In a data class that
         * change also alters equals and hashCode, and a Parcel or copy() carries the new value.
         */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean.ReasonsBean")
        data class ReasonsBean(
            @JvmField val id: String? = null,
            @JvmField val text: String? = null,
            @SerialName("detail_text")
            @JvmField var detailText: String? = null,
        ) : Parcelable

        /**
         * id and name are JVM fields, so Java callers read them directly.
         */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean.BanksBean")
        data class BanksBean(
            @JvmField val id: String? = null,
            @JvmField val name: String? = null,
        ) : Parcelable

        /**
         * textColor is kept as the raw text of text_color; nothing here parses it.
         */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.OrderRequestCancelData.DataBean.Section1Bean")
        data class Section1Bean(
            val key: String? = null,
            val title: String? = null,
            val text: String? = null,
            val description: String? = null,
            @SerialName("text_color")
            val textColor: String? = null,
        ) : Parcelable
    }
}
