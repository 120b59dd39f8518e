/*
 * Models the seller-info response: a BaseResponse with optional error meta and a required DataBean
 * of seller names, codes and site URLs, decoded through kotlinx.serialization. DataBean is also
 * Parcelable, and its hand-written CREATOR must read fields in exactly the order writeToParcel
 * writes them. isActive exposes the display flag under another name.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 판매자 정보 Response
 *
 * @property meta error
 * @property data dataBean
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PbSellerInfoData")
data class PbSellerInfoData(
    override val meta: ErrorDetail? = null,
    val data: DataBean,
) : BaseResponse() {

    /**
     * 판매자 정보와 url
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PbSellerInfoData.DataBean")
    data class DataBean(
        val sellerId: String,
        val sellerName: String,
        val sellerEnglishName: String,
        val hostingServiceCompanyCode: String,
        val sellerMainSiteUrl: String,
        val sellerMainSiteOrderCompleteUrl: String? = null,
        val sellerAppDisplayYn: Boolean = false,
    ) : Parcelable {
        /** Whether the seller is shown in the app, i.e. runs payback now; the splash opens only such a seller. */
        val isActive: Boolean
            get() = sellerAppDisplayYn

        @Suppress("ktlint:standard:max-line-length")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> = object : Parcelable.Creator<DataBean> {
                override fun createFromParcel(parcel: Parcel): DataBean {
                    // Reads by position: five strings, then the nullable order-complete URL, then
                    // the flag as an int. Reordering either side would shift values into the wrong
                    // properties. The !! throws if one of the first five comes back null.
                    return with(parcel) {
                        DataBean(
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString(),
                            readInt() != 0,
                        )
                    }
                }

                override fun newArray(size: Int): Array<DataBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(sellerId)
                writeString(sellerName)
                writeString(sellerEnglishName)
                writeString(hostingServiceCompanyCode)
                writeString(sellerMainSiteUrl)
                // This can be null; the matching read has no !!, so the URL stays nullable after a
                // round trip.
                writeString(sellerMainSiteOrderCompleteUrl)
                // The flag is stored as 1 or 0, and createFromParcel maps any non-zero value back
                // to true.
                writeInt(if (sellerAppDisplayYn) 1 else 0)
            }
        }
    }
}
