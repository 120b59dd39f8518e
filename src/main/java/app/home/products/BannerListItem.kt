/*
 * Shows the given banners in a full-width carousel tagged with the FashionDirectSub navigation
 * item, and shows null banners as an empty list.
 */
package app.home.products

import analytics.payback.NavItem
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.category3.BannerCarousel
import brandi.response.BannerData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
internal fun BannerListItem(
  banners: List<BannerData>?,
) {
  val widthDp = LocalConfiguration.current.screenWidthDp
  // Height scales with screen width at 164/360 in integer math: 360dp gives 164dp, and 411dp gives
  // 187dp (187.2 truncated).
  val modifier = Modifier.fillMaxWidth().height((164 * widthDp / 360).dp)
  val contents = banners?.toPersistentList() ?: persistentListOf()
  BannerCarousel(
    modifier = modifier,
    banners = contents,
    navItem = NavItem.FashionDirectSub,
  )
}
