/*
 * Holds two click handlers behind one Function0 and picks one by kind: 0 opens the default filter
 * screen of an OverseaCategoryPage and fills a JSONObject of category properties, and any other
 * kind opens the review selection on a ReviewWriteScreen.
 */
package app.home.products

import app.category3.FilterType
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import org.json.JSONObject

private class OptionFilterClickAction(
  private val kind: Int,
  private val target: Any,
) : Function0<Unit> {
  public override operator fun invoke() {
    when(this.kind) {
      0 -> {
        val page = this.target as OverseaCategoryPage
        val filter = page.resolve(page.getNavigator().uiKeys.productFilter)
        if (filter != null) {
          page.parentPagerViewModel.sendEvent(OverseaCategoryListEvent.FilterEvent.GoToFilter(FilterType.Default, filter))
        }
        val properties = JSONObject()
        properties.put("리퍼럴-1D", "GNB > 하루배송")
        properties.put("1차카테고리", page.resolve(page.getNavigator().uiKeys.parentCategory))
        // Stops here when no filter resolved; otherwise a category must be selected, or the
        // non-null assertion throws.
        val category = (filter ?: return).categoryFilter.getSelectedCategory()!!
        // A child category adds its own name, a parent adds a fixed value, and anything else adds
        // null.
        if (category.isChild) {
          properties.put("2차카테고리", category.name)
        } else if (category.isParent) {
          properties.put("2차카테고리", "전체")
        } else {
          properties.put("2차카테고리", null)
        }
      }
      else -> {
        (this.target as ReviewWriteScreen).showReviewSelectFragment()
      }
    }
  }
}
