/*
 * Parcelable value holding the age and style option lists with their current selections, able to
 * reach Koin as a KoinComponent.
 */
package app.filter

import android.os.Parcelable
import brandi.response.FilterEntity
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent

@Parcelize
data class AgeStyleFilter2(
    val arrayListAge: ArrayList<FilterEntity>,
    val selectedAgeList: ArrayList<FilterEntity>,
    val arrayListStyle: ArrayList<FilterEntity>,
    val selectedStyleList: ArrayList<FilterEntity>,
) : Parcelable, KoinComponent
