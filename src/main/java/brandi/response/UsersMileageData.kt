/*
 * Describes the JSON body of a mileage response as kotlinx.serialization data classes.
 * UsersMileageData wraps an optional ErrorDetail meta and a required DataBean, which holds running
 * totals, visit counters and two lists of entries. Entries in mileages decode into MileagesBean,
 * and entries in pending_mileages decode into PendingMileagesBean, the only type here that is also
 * Parcelable. @SerialName maps each property to its snake_case JSON key, so renaming a Kotlin
 * property leaves the wire format unchanged, but changing a SerialName does not.
 */
package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * meta is nullable, so it decodes whether the key is missing or null. data has no default, so
 * decoding fails if the data key is absent or null. The class extends BaseResponse and overrides
 * its meta property.
 */
@Serializable
public data class UsersMileageData(
    override val meta: ErrorDetail?,
    val data: DataBean
): BaseResponse()
    {

    /**
     * Every property has a default, so under the library's default settings a missing key yields
     * 0, false, null or an empty list instead of an error. An explicit null for a non-null
     * property such as mileage is still rejected. lastOrderMileageNo is the only nullable field.
     */
    @Serializable
    public data class DataBean(
                          @SerialName("possible_visit_mileage")
                          val possibleVisitMileage: Int = 0,
                          @SerialName("completed_mileage")
                          val completedMileage: Int = 0,
                          @SerialName("mileage")
                          val mileage: Int = 0,
                          @SerialName("pending_mileage")
                          val pendingMileage: Int = 0,
                          @SerialName("extinction_mileage")
                          val extinctionMileage: Int = 0,
                          @SerialName("mileages")
                          val mileages: List<MileagesBean> = emptyList(),
                          @SerialName("pending_mileages")
                          val pendingMileages: List<PendingMileagesBean> = emptyList(),
                          @SerialName("last_order_mileage_no")
                          val lastOrderMileageNo: String? = null,
                          @SerialName("is_first_visit")
                          val isFirstVisit: Boolean = false,
                          @SerialName("today_visit_count")
                          val todayVisitCount: Int = 0,
                          @SerialName("total_visit_mileage")
                          val totalVisitMileage: Int = 0,
                          @SerialName("total_visit_count")
                          val totalVisitCount: Int = 0
    )

    /**
     * No property has a default, so under the library's default settings every key must be
     * present, even for the nullable properties, which may hold null. text, mileage and
     * createdTime must also be non-null.
     */
    @Serializable
    public data class MileagesBean(
                              @SerialName("text")
                              val text: String,
                              @SerialName("mileage")
                              val mileage: Int,
                              @SerialName("order_no")
                              val orderNo: String?,
                              @SerialName("seller_no")
                              val sellerNo: String?,
                              @SerialName("created_time")
                              val createdTime: String,
                              @SerialName("expire_date")
                              val expireDate: String?,
                              @SerialName("product_name")
                              val productName: String?,
                              @SerialName("option_name")
                              val optionName: String?,
                              @SerialName("order_quantity")
                              val orderQuantity: Int?
    )

    @Serializable
    @Parcelize
    public data class PendingMileagesBean(
                                     @SerialName("text")
                                     val text: String,
                                     @SerialName("mileage")
                                     val mileage: Int?,
                                     @SerialName("order_no")
                                     val orderNo: String?,
                                     @SerialName("seller_no")
                                     val sellerNo: String?,
                                     @SerialName("created_time")
                                     val createdTime: String,
                                     @SerialName("expire_date")
                                     val expireDate: String?,
                                     @SerialName("product_name")
                                     val productName: String?,
                                     @SerialName("option_name")
                                     val optionName: String?,
                                     @SerialName("order_quantity")
                                     val orderQuantity: Int?,
                                     @SerialName("is_callback")
                                     val isCallback: Boolean,
                                     @SerialName("is_deposit")
                                     val isDeposit: Boolean
    ):Parcelable

}
