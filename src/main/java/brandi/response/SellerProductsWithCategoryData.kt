/*
 * Models a seller page response: the seller, two product lists ("best" and "pick"), categories and
 * two coupon flags, plus optional error metadata. It is parsed with kotlinx.serialization and also
 * passed through Android parcels using hand-written Parcelable code instead of generated code. The
 * outer writer puts the DataBean inline and then the meta, and its CREATOR reads them back in that
 * order. Within DataBean, writeToParcel and CREATOR.createFromParcel must stay in the same field
 * order, so any field change has to be made on both sides.
 */
package brandi.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail
import java.util.ArrayList

@Serializable
data class SellerProductsWithCategoryData(
    val data: DataBean,
    override val meta: ErrorDetail?
) : BaseResponse(), Parcelable {

    @Serializable
    data class DataBean(
        val seller: BookMarkRoute.Seller? = null,
        @SerialName("best_products")
        @JvmField val bestProducts: ArrayList<ProductListData.ProductDataBean> = arrayListOf(),
        @SerialName("pick_products")
        val pickProducts: ArrayList<ProductListData.ProductDataBean> = arrayListOf(),
        val categories: ArrayList<CategoryData> = arrayListOf(),
        @SerialName("is_coupon_button")
        @JvmField val isCouponButton: Boolean = false,
        @SerialName("is_coupon_downloadable")
        val isCouponDownloadable: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A 1/0 marker goes before the seller so the reader knows whether a Seller follows; a
            // null seller writes only the 0.
            if (this.seller != null) {
                parcel.writeInt(1)
                seller.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            // Each list is written as its size followed by its items in order. For example, two
            // best products write 2, then item, then item.
            parcel.writeInt(bestProducts.size)
            bestProducts.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(pickProducts.size)
            pickProducts.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
            // Booleans are stored as ints, and the reader treats any nonzero value as true.
            parcel.writeInt(if (this.isCouponButton) 1 else 0)
            parcel.writeInt(if (this.isCouponDownloadable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> = object : Parcelable.Creator<DataBean> {
                override fun createFromParcel(parcel: Parcel): DataBean {
                    // Kotlin evaluates named arguments in the order they are written, so the
                    // fields are read in the same order writeToParcel wrote them.
                    return DataBean(
                        seller = if (parcel.readInt() == 0) null else parcelableCreator<BookMarkRoute.Seller>().createFromParcel(parcel),
                        bestProducts = ArrayList<ProductListData.ProductDataBean>().apply {
                            // The range bound `parcel.readInt()` is evaluated once before the
                            // loop, so the count is read before any item.
                            for (i in 0 until parcel.readInt()) add(
                                parcelableCreator<ProductListData.ProductDataBean>().createFromParcel(parcel)
                            )
                        },
                        pickProducts = ArrayList<ProductListData.ProductDataBean>().apply {
                            for (i in 0 until parcel.readInt()) add(
                                parcelableCreator<ProductListData.ProductDataBean>().createFromParcel(parcel)
                            )
                        },
                        categories = ArrayList<CategoryData>().apply {
                            for (i in 0 until parcel.readInt()) add(CategoryData.CREATOR.createFromParcel(parcel))
                        },
                        isCouponButton = parcel.readInt() != 0,
                        isCouponDownloadable = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // DataBean is written inline with no class marker, which is why CREATOR reads it directly
        // through DataBean.CREATOR. Meta goes through writeParcelable, which records its class and
        // also handles null; readParcelable reverses this.
        data.writeToParcel(parcel, flags)
        parcel.writeParcelable(meta, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerProductsWithCategoryData> =
            object : Parcelable.Creator<SellerProductsWithCategoryData> {
                override fun createFromParcel(parcel: Parcel): SellerProductsWithCategoryData {
                    return SellerProductsWithCategoryData(
                        DataBean.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(SellerProductsWithCategoryData::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<SellerProductsWithCategoryData?> =
                    arrayOfNulls(size)
            }
    }
}
