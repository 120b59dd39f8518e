/*
 * Decodes the user's alarm list from JSON into AlarmNotification, which extends BaseResponse, so
 * the error detail arrives in meta beside the alarms. The JSON "data" array becomes alarms, one
 * MyAlarmData per entry. Each alarm can carry a product, an item and the order it concerns, as
 * nested objects. Every field has a default, so an entry with missing keys still decodes, with
 * null text and 0 numbers.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's alarm list (my page notifications): order, review and benefit alarms. JSON keys are
 * snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification")
class AlarmNotification(
    @SerialName("data")
    val alarms: List<MyAlarmData>? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /**
     * One alarm. Absent numeric keys such as type, order_info_type and review_max_point decode to
     * 0, and absent text keys to null. date and created_at stay raw strings, and link_type is kept
     * as the raw string linkTypeMap.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification.MyAlarmData")
    data class MyAlarmData(
        val type: Int = 0,
        val title: String? = null,
        val message: String? = null,
        val date: String? = null,
        @SerialName("created_at")
        val createdAt: String? = null,
        @SerialName("order_no")
        val orderNo: String? = null,
        @SerialName("order_detail_no")
        val orderDetailNo: String? = null,
        @SerialName("order_info_type")
        val orderInfoType: Int = 0,
        @SerialName("review_state")
        val reviewState: String? = null,
        @SerialName("review_max_point")
        val reviewMaxPoint: Int = 0,
        @SerialName("link_type")
        @JvmField val linkTypeMap: String? = null,
        @JvmField val product: Product? = null,
        @SerialName("prd_item_data")
        val prdItemData: PrdItemData? = null,
        @SerialName("alarm_notification")
        val alarmNotification: OrderInfo? = null,
    ) {

        /** Where a tap on the alarm leads; NULL for an unknown or missing link type. */
        enum class LinkType {
            DELIVERY,
            POINT,
            CONFIG,
            PROFILE,
            ACCOUNT,
            /**
             * An ordinary enum constant, separate from a Kotlin null value.
             */
            NULL,
        }

        /**
         * The product an alarm shows. id and product_id are separate keys, as are image and
         * image_url; each is kept as given, and price stays a string.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification.MyAlarmData.Product")
        data class Product(
            val id: String? = null,
            @SerialName("product_id")
            val productId: String? = null,
            val name: String? = null,
            val image: String? = null,
            @SerialName("image_url")
            @JvmField val imageUrl: String? = null,
            val price: String? = null,
            val brand: String? = null,
        )

        /**
         * The item's name and picture from "prd_item_data"; both are null when the keys are
         * missing.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification.MyAlarmData.PrdItemData")
        data class PrdItemData(
            val name: String? = null,
            @SerialName("image_url")
            val imageUrl: String? = null,
        )

        /** The order the alarm is about, handed to the review writer. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification.MyAlarmData.OrderInfo")
        data class OrderInfo(
            val id: String? = null,
            @SerialName("is_purchased")
            val isPurchased: Boolean = false,
            @SerialName("order_product")
            val orderProduct: OrderProduct? = null,
            @SerialName("order_option")
            val orderOption: OrderOption? = null,
        ) {
            /**
             * Holds only the id of the ordered product.
             */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification.MyAlarmData.OrderInfo.OrderProduct")
            data class OrderProduct(
                val id: String? = null,
            )

            /**
             * The name and image of the option chosen in the order.
             */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AlarmNotification.MyAlarmData.OrderInfo.OrderOption")
            data class OrderOption(
                val name: String? = null,
                val image: String? = null,
            )
        }
    }
}
