package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 최대 쿠폰 정보
 *
 * @property type 쿠폰 유형
 * @property value 데이터 값
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MaxCouponBean")
data class MaxCouponBean(
    val type: String = "",
    val value: String = "",
) : Parcelable {

    /** The coupon's kind ("price" or "rate"), as a store row's coupon chip reads it. */
    val discountType: String get() = type

    /** The amount in won for a "price" coupon, the percentage for a "rate" one. */
    val discountValue: String get() = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxCouponBean> = object : Parcelable.Creator<MaxCouponBean> {
            override fun createFromParcel(parcel: Parcel): MaxCouponBean {
                // Fields are read in the order writeToParcel writes them. Both are written
                // non-null, so the `!!` holds for parcels this class produced.
                return MaxCouponBean(
                    type = parcel.readString()!!,
                    value = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MaxCouponBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This write order is the parcel layout. Reordering it means changing createFromParcel
            // to match.
            writeString(type)
            writeString(value)
        }
    }
}
