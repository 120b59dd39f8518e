/*
 * Parcelable bookmark filter: a mutable sold-out flag, a fixed full category group and the mutable
 * chosen one.
 */
package app.filter

import android.os.Parcelable
import brandi.response.ProductBookMarkListData.DataBean.CategoryGroupsBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarkFilter(
    var isSoldOut: Boolean,
    val allCategoryGroupsBean: CategoryGroupsBean,
    var categoryGroupsBean: CategoryGroupsBean
): Parcelable
