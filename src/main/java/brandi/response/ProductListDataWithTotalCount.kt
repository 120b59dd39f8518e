/*
 * Models a product and store list response with its totals. The response is decoded with
 * kotlinx.serialization, and its inner data is made Parcelable by hand. writeToParcel writes the
 * fields in a fixed order: two counts, a tagged nullable flag, then the length-prefixed product
 * and store lists, where each element writes itself. CREATOR reads the fields back in exactly that
 * order, so any change to one side must be made to the other.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import brandi.response.ProductListData.ProductDataBean as Product
import brandi.response.SellerModels.SellerEntity
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductListDataWithTotalCount")
data class ProductListDataWithTotalCount(
    @JvmField val data: DataBean,
    override val meta: ErrorDetail?,
) : BaseResponse() {

    /**
     * The serial names map the snake_case JSON keys, and the defaults let a missing key decode as
     * zero, null or an empty list.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductListDataWithTotalCount.DataBean")
    data class DataBean(
        @SerialName(value = "total_count")
        val total_count: Int = 0,
        @SerialName(value = "store_total_count")
        val store_total_count: Int = 0,
        @SerialName(value = "filter_preview")
        val filterPreview: Boolean? = null,
        @SerialName(value = "products")
        val products: List<Product> = mutableListOf(),
        @SerialName(value = "stores")
        val stores: List<SellerEntity> = mutableListOf()
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // A read in CREATOR must match each write here in the same position; if one write is
            // moved, every later field is read from the wrong place.
            parcel.writeInt(total_count)
            parcel.writeInt(store_total_count)
            // 0 은 null, 1 뒤에는 실제 값
            if (filterPreview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, true is written as 1,1, false as 1,0 and null as just 0, so this
                // field takes one or two ints.
                parcel.writeInt(if (filterPreview) 1 else 0)
            }
            // The size prefix tells the reader how many elements follow, because the elements
            // themselves carry no count or end marker.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
            parcel.writeInt(stores.size)
            for (store in stores) {
                store.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> =
                object : Parcelable.Creator<DataBean> {
                    override fun createFromParcel(parcel: Parcel): DataBean {
                        val totalCount = parcel.readInt()
                        val storeTotalCount = parcel.readInt()
                        // Any nonzero tag means a second int follows, and that int holds the
                        // boolean value.
                        val filterPreview = when (parcel.readInt()) {
                            // 0 이면 null
                            0 -> null
                            else -> parcel.readInt() != 0
                        }
                        val productCount = parcel.readInt()
                        val products = ArrayList<Product>(productCount)
                        repeat(productCount) {
                            // Each element is rebuilt by its own type's Parcelable creator, which
                            // consumes exactly what that type's writeToParcel wrote above.
                            products.add(parcelableCreator<Product>().createFromParcel(parcel))
                        }
                        // The store count can only be read after every product has been consumed,
                        // because it sits after them in the parcel.
                        val storeCount = parcel.readInt()
                        val stores = ArrayList<SellerEntity>(storeCount)
                        repeat(storeCount) {
                            stores.add(parcelableCreator<SellerEntity>().createFromParcel(parcel))
                        }
                        return DataBean(
                            totalCount,
                            storeTotalCount,
                            filterPreview,
                            products,
                            stores
                        )
                    }

                    override fun newArray(size: Int): Array<DataBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
