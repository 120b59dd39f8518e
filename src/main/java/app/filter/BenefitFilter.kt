/*
 * Parcelable pair of mutable flags for the sale and today-delivery toggles.
 */
package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitFilter(
    @JvmField var isSale: Boolean,
    @JvmField var isTodayDelivery: Boolean
) : Parcelable
