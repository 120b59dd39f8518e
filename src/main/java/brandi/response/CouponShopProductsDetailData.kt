/*
 * Models a coupon shop product detail response. kotlinx.serialization decodes it, and snake_case
 * JSON keys are mapped onto camelCase properties. DataBean also implements Parcelable by hand.
 * writeToParcel and DataBeanCreator.createFromParcel must handle the same fields in the same
 * order, so any field added or moved has to change both. The nested brand is written and read
 * inline, using its own parcel methods.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.parcelize.parcelableCreator

@kotlinx.serialization.Serializable()
data class CouponShopProductsDetailData(
    override val meta: ErrorDetail?,
    val data: DataBean
) : BaseResponse() {

    /**
     * The defaults apply when the JSON omits a key: the three prices become 0 and isSystemError
     * becomes false.
     */
    @kotlinx.serialization.Serializable()
    data class DataBean(
        val id: String,
        val code: String,
        val name: String,
        val price: Int = 0,
        @SerialName("fee_price")
        val feePrice: Int = 0,
        @SerialName("total_price")
        val totalPrice: Int = 0,
        @SerialName("image_url")
        val imageUrl: String,
        val brand: CouponShopBrandsData.DataBean,
        val text: String,
        val affiliate: String,
        @SerialName("limit_day")
        val limitDay: String,
        @SerialName("is_system_error")
        val isSystemError: Boolean = false
    ): Parcelable {
        /** The provider's system error blocks buying this coupon. */
        val isPurchaseBlocked: Boolean get() = isSystemError

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> = DataBeanCreator()
        }

        class DataBeanCreator : Parcelable.Creator<DataBean> {
            /**
             * The three prices come back as ints. A null string read into a non-null slot makes !!
             * throw a NullPointerException.
             */
            override fun createFromParcel(source: Parcel): DataBean = DataBean(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                parcelableCreator<CouponShopBrandsData.DataBean>().createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
        {
            writeString(id)
            writeString(code)
            writeString(name)
            writeInt(price)
            writeInt(feePrice)
            writeInt(totalPrice)
            writeString(imageUrl)
            // The brand is written with no type header, matching the direct createFromParcel read.
            brand.writeToParcel(dest, flags)
            writeString(text)
            writeString(affiliate)
            writeString(limitDay)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isSystemError) 1 else 0)
            Unit
        }

    }
}
