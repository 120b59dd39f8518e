/*
 * Models a serialized bookmark-list response: an optional payload of category groups, products and
 * a product count, plus error metadata carried through BaseResponse. Category groups can also be
 * passed through an Android Parcel. writeToParcel and the CREATOR companion must handle the same
 * fields in the same order, or the values read back shift into the wrong properties.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductBookMarkListData")
data class ProductBookMarkListData(
    val data: DataBean?,
    override val meta: ErrorDetail?,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductBookMarkListData.DataBean")
    data class DataBean(
        val category_groups: List<CategoryGroupsBean> = emptyList(),
        val products: List<ProductListData.ProductDataBean> = emptyList(),
        @SerialName("product_count")
        val productCount: Int = 0,
    ) {

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductBookMarkListData.DataBean.CategoryGroupsBean")
        data class CategoryGroupsBean(

            @SerialName("id")
            var id: Int? = 0,

            @SerialName("name_kor")
            var nameKor: String? = null,

            @SerialName("name_eng")
            val nameEng: String? = null,

            @SerialName("order")
            val order: Int = 0,

            ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {

                // A nullable id is written as a presence flag followed by the value
                if (id == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(id!!)
                }
                // Both names follow the id block and may be null; createFromParcel reads them back
                // in this same order.
                dest.writeString(nameKor)
                dest.writeString(nameEng)
                dest.writeInt(order)
            }

            // Shows the Korean name, falling back to the English one
            override fun toString(): String {
                // An empty string results only when both names are null; for example, a null
                // Korean name with English name "Bags" gives "Bags".
                return nameKor ?: nameEng ?: ""
            }

            override fun describeContents(): Int {
                // Zero means the parcel holds no special objects such as file descriptors.
                return 0
            }

            companion object CREATOR : Parcelable.Creator<CategoryGroupsBean> {
                override fun createFromParcel(parcel: Parcel): CategoryGroupsBean {
                    // The flag is read first: a 0 gives a null id and reads no further int, while
                    // a 1 makes the next int the id.
                    return CategoryGroupsBean(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CategoryGroupsBean?> {
                    // The platform fills the null slots afterwards.
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
