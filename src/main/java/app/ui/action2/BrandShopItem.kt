/*
 * Draws one group of brand shops as a white-bordered box. Corners are rounded only at the two ends
 * of the whole group list, so consecutive items read as one card.
 */
package app.ui.action2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import brandi.response.CouponShopBrandsData.DataBean
import app.ui.components.BorderedBox

@Composable
fun LazyItemScope.BrandShopItem(
    index: Int,
    groups: ArrayList<List<DataBean>>,
    shops: List<DataBean>,
) {
    BorderedBox(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        borderColor = Color(0xFFFFFFFF),
        topLeftDimen = if (index == 0) 12.dp else 0.dp,
        topRightDimen = if (index == 0) 12.dp else 0.dp,
        bottomLeftDimen = if (index == groups.lastIndex) 12.dp else 0.dp,
        bottomRightDimen = if (index == groups.lastIndex) 12.dp else 0.dp,
        content = {
            BrandShopItemContent(index, groups, shops)
        }
    )
}
