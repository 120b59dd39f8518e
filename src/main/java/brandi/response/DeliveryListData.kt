/*
 * Holds a list response of order entries, decoded with kotlinx.serialization, plus the error meta
 * required by BaseResponse. Each entry is Parcelable and carries prices, a settlement and three
 * product groups. Its isAllCancelAvailable works out the full-cancel rule from option statuses.
 */
package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import app.order.OrderData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The data list defaults to empty when absent, but meta has no default, so the key must appear
 * even if its value is null.
 */
@Serializable
data class DeliveryListData(
    val data: List<DataEntity> = emptyList(),
    override val meta: ErrorDetail?,
) : BaseResponse() {

    @Parcelize
    @Serializable
    data class DataEntity(
        val id: String? = null,
        val code: String? = null,
        val created_time: String? = null,
        val discount_point: Int = 0,
        val discount_coupon_price: Int = 0,
        val settlement: SettlementBean? = null,
        val is_all_cancel_button: Boolean = false,
        val all_cancel_text: String? = null,
        val is_order_cancel: Boolean = false,
        val is_coupon: Boolean = false,
        val today: OrderData.ProductGroup = OrderData.ProductGroup(0),
        val normal: OrderData.ProductGroup = OrderData.ProductGroup(0),
        val overseas: OrderData.ProductGroup = OrderData.ProductGroup(0),
    ) : Parcelable {

        // For an "NA" settlement, all-cancel is allowed only when every option is in status "1" or "2".
        fun isAllCancelAvailable(): Boolean {
            // A null settlement or code makes this false and falls through to the flag.
            if (settlement?.code.equals("NA", ignoreCase = true)) {
                for (product in today.products + normal.products + overseas.products) {
                    for (option in product.options) {
                        // Any other status, such as "3", rejects at once; if there are no options,
                        // the result is true.
                        if (!option.statusCode.equals("2", ignoreCase = true) &&
                            !option.statusCode.equals("1", ignoreCase = true)
                        ) {
                            return false
                        }
                    }
                }
                return true
            }
            // Every code other than "NA" uses the flag as received.
            return is_all_cancel_button
        }

        @Parcelize
        @Serializable
        data class SettlementBean(
            val code: String? = null,
            val name: String? = null,
        ) : Parcelable
    }
}
