/*
 * Models a response whose data holds product ids alongside product entries, with meta and data
 * keyed by their property names. The inner DataBean is parcelled by hand: the ids go in as one
 * string list, and the products go in as a count followed by each element's own writeToParcel. The
 * creator rebuilds the products by reading that count and calling the element CREATOR that many
 * times.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductListWithIdList")
data class ProductListWithIdList constructor(
    val data: DataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductListWithIdList.DataBean")
    data class DataBean(
        @SerialName("product_ids") val productIds: List<String> = emptyList(),
        @SerialName("products") val products: List<ProductListData.ProductDataBean> = emptyList()
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(productIds)
            // element count first, then each product
            dest.writeInt(products.size)
            val iterator = products.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> = DataBeanCreator()
        }

        internal class DataBeanCreator : Parcelable.Creator<DataBean> {

            override fun createFromParcel(parcel: Parcel): DataBean {
                // The ids are read first because writeToParcel writes them first, and the !!
                // throws if the parcel holds a null list at this position.
                val productIds = parcel.createStringArrayList()!!
                val size1 = parcel.readInt()
                // A count of 0 gives an empty list. A negative count makes this constructor throw
                // IllegalArgumentException before the loop runs.
                val products = ArrayList<ProductListData.ProductDataBean>(size1)
                var index = 0
                while (index != size1) {
                    // parcelableCreator returns ProductDataBean's CREATOR, and each read must
                    // consume exactly what that element's writeToParcel wrote, or every later
                    // element is misread.
                    products.add(parcelableCreator<ProductListData.ProductDataBean>().createFromParcel(parcel))
                    index += 1
                }
                return DataBean(productIds = productIds, products = products)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
