/*
 * On click, resolves the page's product filter and, when there is one, asks the parent pager to
 * open the filter screen in Order mode; with no filter it does nothing.
 */
package app.home.products

import app.category3.FilterType
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListEvent

private class OrderClickReference(
  public val `receiver`: OverseaCategoryPage,
) : Function0<Unit> {
  public override operator fun invoke() {
    val filter = `receiver`.resolve(`receiver`.getNavigator().uiKeys.productFilter)
    filter?.let {
      `receiver`.parentPagerViewModel.sendEvent(OverseaCategoryListEvent.FilterEvent.GoToFilter(FilterType.Order, it))
    }
  }
}
