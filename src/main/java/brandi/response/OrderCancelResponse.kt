/*
 * Models the JSON reply to an order cancellation, decoded with kotlinx.serialization into
 * OrderCancelResponse, whose data carries cancel details, refund details, a section list and extra
 * order info. Only DataBean and the types nested in it are Parcelable, so the decoded payload can
 * be passed between Android components without the outer wrapper. Cancel and refund share the
 * message, bank and delivery shapes declared inside RefundBean, and both borrow the coupon and
 * section types of OrderRequestCancelData. Every nested field has a default, so a missing JSON key
 * decodes to null, 0 or an empty list instead of failing.
 */
package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data and meta have no defaults, so under default Json settings both keys must appear in the
 * payload, though meta may be null; meta overrides the property declared by BaseResponse.
 */
@Serializable
data class OrderCancelResponse(
    val data: DataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {
    /**
     * A missing cancel, refund or add_info stays null and a missing section_1 becomes an empty
     * list, so readers must null-check before using either side.
     */
    @Serializable
    @Parcelize
    data class DataBean(
        val cancel: CancelBean?= null,
        val refund: RefundBean? = null,
        @SerialName("section_1") val section_1: List<OrderRequestCancelData.DataBean.Section1Bean> = emptyList(),
        @SerialName("add_info") val add_info: AddInfoBean? = null
    ) : Parcelable {
        /**
         * Int amounts default to 0, so a missing coupon_price reads the same as a real zero;
         * total_count is kept as text and needs parsing before any arithmetic.
         */
        @Parcelize
        @Serializable
        data class CancelBean(
            val type: Int = 0,
            val message: String? = null,
            @SerialName("message_info") val message_info: RefundBean.MessageBean?= null,
            val bank: RefundBean.BankBean?= null,
            @SerialName("total_count") val total_count: String?= null,
            val date: DateBean?= null,
            val method: String?= null,
            @SerialName("coupon_price") val coupon_price: Int = 0,
            val point: Int = 0,
            val delivery: RefundBean.DeliveryBean?= null,
            val coupons: OrderRequestCancelData.DataBean.CouponsBean?= null,
            @SerialName("product_price") val product_price: Int = 0,
            @SerialName("product_coupon_price") val product_coupon_price: Int = 0,
            @SerialName("cart_coupon_price") val cart_coupon_price: Int = 0
        ) : Parcelable {
            /**
             * Holds a single key and value pair as raw strings, with no date parsing done here.
             */
            @Parcelize
            @Serializable
            data class DateBean(
                @SerialName("key") val key: String?= null,
                @SerialName("value") val value: String?= null
            ) : Parcelable
        }

        /**
         * Uses the same price breakdown as CancelBean, but total_price and request_date stay
         * strings while the other amounts are Ints that default to 0.
         */
        @Parcelize
        @Serializable
        data class RefundBean(
            val message: MessageBean? = null,
            val bank: BankBean? = null,
            @SerialName("request_date") val request_date: String?= null,
            val reason: String?= null,
            val point: Int = 0,
            @SerialName("coupon_price") val coupon_price: Int = 0,
            val delivery: DeliveryBean? = null,
            @SerialName("total_price") val total_price: String? = null,
            val type: Int = 0,
            val method: String? = null,
            val coupons: OrderRequestCancelData.DataBean.CouponsBean? = null,
            @SerialName("product_price") val product_price: Int = 0,
            @SerialName("product_coupon_price") val product_coupon_price: Int = 0,
            @SerialName("cart_coupon_price") val cart_coupon_price: Int = 0
        ) : Parcelable {
            @Parcelize
            @Serializable
            data class MessageBean(
                val text: String?= null,
                @SerialName("add_text") val add_text: String?= null
            ) : Parcelable

            @Parcelize
            @Serializable
            data class BankBean(
                val accounter: String?= null,
                val name: String?= null,
                @SerialName("account_number") val account_number: String?= null
            ) : Parcelable

            /**
             * price defaults to 0 when absent, while type and title are free text.
             */
            @Parcelize
            @Serializable
            data class DeliveryBean(
                val type: String?= null,
                val title: String?= null,
                val price: Int = 0
            ) : Parcelable
        }

        /**
         * seller reuses ProductBean, so it carries only an id and a name.
         */
        @Parcelize
        @Serializable
        data class AddInfoBean(
            val order: OrderBean?= null,
            val product: ProductBean?= null,
            val seller: ProductBean? = null,
            @SerialName("payment_complete_date") val payment_complete_date: String?= null
        ) : Parcelable {
            /**
             * detail_qty defaults to 0, while detail_sale_price stays a string like the other
             * totals.
             */
            @Parcelize
            @Serializable
            data class OrderBean(
                @SerialName("id") val id: String?= null,
                @SerialName("code") val code: String?= null,
                @SerialName("detail_qty") val detail_qty: Int = 0,
                @SerialName("detail_sale_price") val detail_sale_price: String?= null
            ) : Parcelable


            @Parcelize
            @Serializable
            data class ProductBean(
                @SerialName("id") val id: String?= null,
                @SerialName("name") val name: String?= null
            ) : Parcelable
        }
    }
}
