/*
 * Builds the sheet's footer only from its arguments and keeps no state of its own. The switch, the
 * preview strip and the apply label all read values that the caller passes in. User actions leave
 * only through onTogglePreview and onApply. The preview block and the button label are chosen
 * separately, so the button is still shown when the preview part is hidden.
 */
package app.dialog.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.ProductListData
import coil.compose.AsyncImage

/**
 * The filter sheet's bottom bar. When the server offers a preview (isShowPreviewFromApi), a
 * 미리보기 switch shows, and while the user keeps it on, the preview products (or, with none,
 * previewMessage). The button applies the filter; while the preview is offered and on, it names the
 * product count once the filter differs from its default or the sheet filters a whole search
 * (isSearchAll), counts above 9,999 shown as 9,999+.
 */
@Composable
fun FilterBottomBar(
    previewProductList: List<ProductListData.ProductDataBean>,
    onApply: () -> Unit,
    searchProductCount: Int,
    isShowPreviewFromApi: Boolean,
    onTogglePreview: (Boolean) -> Unit,
    isShowPreviewToggleByUser: Boolean,
    previewMessage: String?,
    hasFilter: Boolean,
    isSearchAll: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.White)) {
        // When the server offers no preview, neither the switch nor the strip is composed. The
        // label then falls back to the plain text, whatever the user's toggle holds.
        if (isShowPreviewFromApi) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 12.dp, top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PretendardText(
                    text = "미리보기",
                    modifier = Modifier.weight(1f),
                    style = AppTypography.body2.copy(color = AppColors.text, fontWeight = FontWeight.Medium),
                )
                // The switch is controlled: checked comes only from isShowPreviewToggleByUser, and
                // a tap only reports the requested value. It flips only once the caller passes the
                // new state back in.
                Switch(checked = isShowPreviewToggleByUser, onCheckedChange = onTogglePreview)
            }
            if (isShowPreviewToggleByUser) {
                if (previewProductList.isEmpty()) {
                    // With no products and a null or empty message, nothing is drawn here, which
                    // leaves just the switch row.
                    if (!previewMessage.isNullOrEmpty()) {
                        PretendardText(
                            text = previewMessage,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            style = AppTypography.body2.copy(color = AppColors.gray, textAlign = TextAlign.Center),
                        )
                    }
                } else {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Keys are the product ids, which must be distinct within the list because
                        // LazyRow rejects duplicate keys. The thumbnail is used when present;
                        // otherwise the full image url is used.
                        items(previewProductList, key = { it.id }) { product ->
                            AsyncImage(
                                model = product.image_thumbnail_url ?: product.image_url,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(60.dp).clip(RoundedCornerShape(4.dp)),
                            )
                        }
                    }
                }
            }
        }
        // && binds tighter than ||, so the plain label wins when the preview is not offered, is
        // switched off, or there is neither a filter nor a whole search. For example, offered, on,
        // hasFilter false and isSearchAll true falls through to the count.
        val label = when {
            // The count is known only from the preview's load: without a preview (a category's
            // sheet) the button names no count.
            !isShowPreviewFromApi || !isShowPreviewToggleByUser || !hasFilter && !isSearchAll -> "상품보기"
            // 12345 gives "9,999+개 상품보기". 1234 reaches the next branch and, in a locale that
            // groups with commas, reads "1,234개 상품보기", because %,d groups by the default locale.
            searchProductCount > 9999 -> "9,999+개 상품보기"
            else -> "%,d개 상품보기".format(searchProductCount)
        }
        // Modifier order matters here. The outer padding leaves a margin that is neither filled
        // nor tappable, while the background and the tap area cover the label plus its inner 14dp
        // vertical padding.
        PretendardText(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(AppColors.primary, RoundedCornerShape(8.dp))
                .noRippleClickable { onApply() }
                .padding(vertical = 14.dp),
            style = AppTypography.body.copy(color = AppColors.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
    }
}
