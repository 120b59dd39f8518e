/*
 * Renders the product being reviewed: a 64 dp rounded thumbnail loaded asynchronously from the
 * image URL, beside a column with the product name on one line and the option name below it. A
 * divider runs along the bottom edge of the surrounding box. Every value is read directly from the
 * ReviewProductTmpData argument, and the composable keeps no state of its own.
 */
package review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import coil.compose.AsyncImage
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun ProductInfo(reviewProductTmpData: ReviewProductTmpData) {//리뷰 등록 > 리뷰 하고자 하는 제품 정보
    // Padding comes before background in the chain, so the background fills only the area inside
    // the 16 dp start, top and end insets.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .background(AppColors.background, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            val imageUrl = reviewProductTmpData.imageThumbnailUrl
            // Clipping before sizing rounds the corners of the 64 dp cropped image. The SrcAtop
            // tint lays a faint dark wash only over the image's own pixels.
            AsyncImage(
                model = imageUrl,
                contentDescription = "상품 사진",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(64.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
            )

            Column(
                modifier = Modifier.padding(start = 20.dp, top = 13.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                val productName = reviewProductTmpData.productName

                // A null name is shown as empty text. Wrapping is off, so a long name ends in an
                // ellipsis on a single line.
                PretendardText(
                    text = productName ?: "",
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTypography.label.copy(
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )

                // 옵션 텍스트 처리
                val optionText = reviewProductTmpData.optionName
                // Null and empty option names both fall back to the fixed label, so this line is
                // never blank.
                val displayText = if (!optionText.isNullOrEmpty()) {
                    optionText
                } else {
                    "None/Free"
                }
                // With softWrap off, maxLines 2 only matters when the option text contains
                // explicit line breaks.
                PretendardText(
                    text = displayText,
                    modifier = Modifier.padding(top = 6.dp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    style = AppTypography.caption.copy(
                        color = AppColors.textSecondary,
                    )
                )
            }
        }
        // Aligned to the box's bottom-start, the divider overlaps the row's 16 dp bottom padding
        // instead of adding height.
        Divider(
            modifier = Modifier.align(Alignment.BottomStart),
            thickness = 1.dp,
            color = AppColors.divider
        )
    }
}
