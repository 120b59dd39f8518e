package app.ui.action2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.showBrandList
import brandi.response.CouponShopBrandsData.DataBean

/**
 * One row of the brand list (ItemListContent, written as Compose source). Horizontal padding is
 * always 11dp; the first row gets 11dp above and the last 11dp below, the others 5dp. A tap opens
 * the brand's coupon list.
 */
@Composable
fun BrandShopItemContent(index: Int, groups: ArrayList<List<DataBean>>, shops: List<DataBean>) {
    val top = if (index == 0) 11.dp else 5.dp
    val bottom = if (index == groups.lastIndex) 11.dp else 5.dp
    val handler = remember { CouponShopEventHandler(0) }
    showBrandList(Modifier.padding(11.dp, top, 11.dp, bottom), index, shops) { handler(it) }
}
