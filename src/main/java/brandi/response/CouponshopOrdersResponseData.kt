/*
 * Holds a serialized response whose optional payload carries one order identifier from the
 * order_id key, next to error metadata from the base response, and compares and hashes both.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CouponshopOrdersResponseData(override val meta: ErrorDetail?, val data: DataBean? = null) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponshopOrdersResponseData) return false

        if (meta != other.meta) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meta?.hashCode() ?: 0
        // Hashing orderId directly gives the same value as DataBean.hashCode, so instances that
        // equals treats as equal (same meta, same orderId) still hash alike.
        result = 31 * result + (data?.orderId?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "CouponshopOrdersResponseData(meta=$meta, data=$data)"

    @Serializable
    class DataBean(
        @SerialName("order_id") val orderId: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false

            if (orderId != other.orderId) return false

            return true
        }

        override fun hashCode(): Int {
            return orderId.hashCode()
        }

        override fun toString() = "DataBean(orderId=$orderId)"
    }
}
