/*
 * Passes a checkout response and the order context around it between Android components through a
 * Parcel. Each parcelable part writes its fields in a fixed order, and its Creator reads them back
 * in exactly that order, so the two must always change together. A nullable nested object is
 * written after an int marker, 0 for absent and 1 for present. The required data entity is written
 * inline with no marker.
 */
package brandi.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody

@Serializable
data class CheckOutData(
        var orderBody: OrderBody? = null,
        var useCartCoupon: CouponModels.Coupon? = null,
        val data: DataEntity,
        override val meta: ErrorDetail?) : BaseResponse(), Parcelable {
    @Serializable
    data class DataEntity(val checkout_id: String? = null,
                          val success_store_list: List<String> = emptyList(),
                          val is_personal_customs_code: Boolean = false,
                          val fast_pay_info : CheckOutFastPayInfoData? = null)
        : Parcelable {

        /** The checkout's id, which the complete page loads the order by. */
        val orderId: String? get() = checkout_id

        /**
         * Writes fields in the same order that Creator.createFromParcel reads them. For example, a
         * DataEntity whose fast_pay_info is null ends with the int 0 for a false customs flag,
         * then the int 0 marker.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(checkout_id)
            dest.writeStringList(success_store_list)
            // The Boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (is_personal_customs_code) 1 else 0)
            when (fast_pay_info) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    fast_pay_info.writeToParcel(dest, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataEntity> = Creator()
        }

        class Creator : Parcelable.Creator<DataEntity> {
            override fun createFromParcel(parcel: Parcel): DataEntity {
                return DataEntity(
                        parcel.readString(),
                        parcel.createStringArrayList()!!,
                        parcel.readInt() != 0,
                        // a 0 marker means no fast pay info was written
                        parcel.readInt().let {
                            when (it) {
                                0 -> null
                                else -> CheckOutFastPayInfoData.CREATOR.createFromParcel(parcel)
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<DataEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker tells the reader whether a nested object follows. The ?. below is required
        // because a var property cannot be smart-cast after the null check.
        when (orderBody) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                orderBody?.writeToParcel(dest, flags)
            }
        }
        when (useCartCoupon) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                useCartCoupon?.writeToParcel(dest, flags)
            }
        }
        // data is non-null, so it is written with no marker and read back directly by
        // DataEntity.CREATOR.
        data.writeToParcel(dest, flags)
        // writeParcelable also records meta's class name, and readParcelable resolves that name
        // with this class's class loader.
        dest.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckOutData> = Creator()
    }

    class Creator : Parcelable.Creator<CheckOutData> {
        override fun createFromParcel(parcel: Parcel): CheckOutData {
            // Arguments are evaluated left to right, which matches the write order: orderBody,
            // coupon, data entity, then meta.
            return CheckOutData(
                    parcel.readInt().let {
                        when (it) {
                            0 -> null
                            else -> OrderBody.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readInt().let {
                        when (it) {
                            0 -> null
                            else -> parcelableCreator<CouponModels.Coupon>().createFromParcel(parcel)
                        }
                    },
                    DataEntity.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(CheckOutData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<CheckOutData?> {
            return arrayOfNulls(size)
        }
    }
}
