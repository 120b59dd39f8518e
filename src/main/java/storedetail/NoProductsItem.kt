/*
 * Shows a bold, padded headline saying how many products were found, for example "5개의 상품을 찾았어요!"
 * when count is 5, in the app's body style and text colour.
 */
package storedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.AppTypography

class NoProductsItem(val count: Int?) {
    @Composable
    fun LazyItemScope.render() {
        PretendardText(
            text = "${count}개의 상품을 찾았어요!",
            modifier = Modifier.padding(start = 18.dp, top = 6.dp, end = 18.dp, bottom = 14.dp),
            style = AppTypography.body.copy(color = AppColors.text, fontWeight = FontWeight.Bold)
        )
    }
}
