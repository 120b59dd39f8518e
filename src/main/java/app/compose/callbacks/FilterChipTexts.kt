package app.compose.callbacks

import androidx.compose.ui.text.AnnotatedString
import app.callbacks3.FilterCategory
import app.callbacks3.SellerFilterItem
import brandi.response.CategoryData
import brandi.response.FilterEntity

/**
 * A filter menu's name on the store list's filter tags (shown while the bookmark filter is on):
 * the chosen seller type for the category menu, the menu's own name (as the filter sheet's menu
 * column shows it) otherwise, and none for the bookmark menu, which shows an icon.
 */
fun CategoryData?.titleOf(menu: FilterCategory): String? =
    when (menu) {
        FilterCategory.RootCategory -> this?.name ?: "카테고리"
        FilterCategory.Style -> "스타일"
        FilterCategory.Age -> "연령"
        FilterCategory.Bookmarked -> null
    }

/**
 * A filter menu's chip text on the store list: what is chosen in it (the seller type, or the
 * chosen styles or ages joined by ", "), the menu's name while nothing is chosen, and none for the
 * bookmark menu.
 */
fun CategoryData?.selectedTextOf(
    menu: FilterCategory,
    selectedStyles: List<SellerFilterItem>,
    selectedAges: List<FilterEntity>,
): AnnotatedString? {
    val text = when (menu) {
        FilterCategory.Style -> selectedStyles.joinToString(", ") { it.name }.ifEmpty { null }
        FilterCategory.Age -> selectedAges.mapNotNull { it.name }.joinToString(", ").ifEmpty { null }
        else -> null
    } ?: titleOf(menu)
    return text?.let { AnnotatedString(it) }
}
