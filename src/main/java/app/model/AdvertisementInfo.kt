/*
 * Records the placements an advertisement is enabled for as nine Boolean flags, each false by
 * default. kotlinx.serialization reads them under snake_case names, and the class crosses Android
 * component boundaries as a Parcelable. writeToParcel and CREATOR must handle the flags in the
 * same fixed order, because the parcel holds bare ints with no names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 광고 정보 데이터
 */
@Serializable
@SerialName("kr.co.fenlerex.data.model.AdvertisementInfo")
data class AdvertisementInfo(
    @SerialName("is_category_ad") @JvmField val isCategoryAd: Boolean = false,
    @SerialName("is_today_ad") @JvmField val isTodayAd: Boolean = false,
    @SerialName("is_home_ad") @JvmField val isHomeAd: Boolean = false,
    @SerialName("is_search_ad") @JvmField val isSearchAd: Boolean = false,
    @SerialName("is_special_exhibition_ad") @JvmField val isSpecialExhibitionAd: Boolean = false,
    @SerialName("is_best_ad") @JvmField val isBestAd: Boolean = false,
    @SerialName("is_product_detail_ad") @JvmField val isProductDetailAd: Boolean = false,
    @SerialName("is_order_complete_ad") @JvmField val isOrderCompleteAd: Boolean = false,
    @SerialName("is_cart_ad") @JvmField val isCartAd: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementInfo> =
            object : Parcelable.Creator<AdvertisementInfo> {
                // Reads nine ints back in the order writeToParcel writes them; any non-zero int
                // counts as true. Reordering one side without the other would shift every later
                // flag.
                override fun createFromParcel(parcel: Parcel): AdvertisementInfo {
                    return AdvertisementInfo(
                        isCategoryAd = parcel.readInt() != 0,
                        isTodayAd = parcel.readInt() != 0,
                        isHomeAd = parcel.readInt() != 0,
                        isSearchAd = parcel.readInt() != 0,
                        isSpecialExhibitionAd = parcel.readInt() != 0,
                        isBestAd = parcel.readInt() != 0,
                        isProductDetailAd = parcel.readInt() != 0,
                        isOrderCompleteAd = parcel.readInt() != 0,
                        isCartAd = parcel.readInt() != 0,
                    )
                }

                // Entries in the returned array start as null.
                override fun newArray(size: Int): Array<AdvertisementInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag becomes one int, 1 or 0, so every record takes exactly nine ints; the flags
     * argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCategoryAd) 1 else 0)
        dest.writeInt(if (isTodayAd) 1 else 0)
        dest.writeInt(if (isHomeAd) 1 else 0)
        dest.writeInt(if (isSearchAd) 1 else 0)
        dest.writeInt(if (isSpecialExhibitionAd) 1 else 0)
        dest.writeInt(if (isBestAd) 1 else 0)
        dest.writeInt(if (isProductDetailAd) 1 else 0)
        dest.writeInt(if (isOrderCompleteAd) 1 else 0)
        dest.writeInt(if (isCartAd) 1 else 0)
    }
}
