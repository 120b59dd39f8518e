/*
 * Draws one bookmark folder card: a rounded 1.5:1 collage of up to the first three product
 * thumbnails, covered by a tint that shows whether the folder is selected, then, unless isEmpty, a
 * row with the folder name and its product count. The callbacks are optional, and a null callback
 * turns its tap into a no-op. A tap on the card calls onFolderClick with the folder. A tap on the
 * name calls onFolderRename with the folder's id and name. The clear icon calls onClearClick with
 * the id.
 */
package app.bookmark

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.appTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.BookmarkMainData.Data.Folder
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import androidx.compose.ui.text.style.TextDecoration

/**
 * isEmpty removes the outer padding and hides the name row and the clear icon, so only the collage
 * is drawn.
 */
@Composable
fun Content(
    folder: Folder,
    isSelected: Boolean,
    isEmpty: Boolean = false,
    showClear: Boolean = false,
    onClearClick: ((String) -> Unit)? = null,
    onFolderRename: ((String, String) -> Unit)? = null,
    onFolderClick: ((Folder) -> Unit)? = null
) {
    Box {
        // The padding is animated, so switching isEmpty slides it between 5 dp and 0 dp instead of
        // jumping.
        Column(
            modifier = Modifier
                .padding(animateDpAsState(if (isEmpty) 0.dp else 5.dp).value)
                .noRippleClickable { onFolderClick?.invoke(folder) }
        ) {
            // The collage and the tint share the same clip and aspect ratio, so the tint covers
            // the thumbnails exactly.
            Box {
                // 최대 3장의 썸네일: 왼쪽 큰 이미지 + 오른쪽 세로 2장
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .aspectRatio(1.5f)
                ) {
                    // Products after the third are ignored. An empty list takes the else branch.
                    val thumbnails = folder.products.take(3)
                    if (thumbnails.firstOrNull() != null) {
                        // The weights are 2 to 1, so with two or more products the first image
                        // takes two thirds of the width. With a single product it is the only
                        // weighted child and fills the whole row. The empty_folder painter is the
                        // placeholder.
                        AsyncImage(
                            thumbnails.firstOrNull()?.imageUrl,
                            "first thumbnail",
                            Modifier.weight(2f),
                            painterResource(R.drawable.empty_folder)
                        )
                        // With exactly two products, the second image fills the full height of the
                        // right column. A third product splits that column into two halves.
                        val second = thumbnails.getOrNull(1)
                        if (second != null) {
                            // The 1 dp spacers leave thin gaps between the tiles.
                            Spacer(Modifier.width(1.dp))
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                            ) {
                                AsyncImage(
                                    second.imageUrl,
                                    "second thumbnail",
                                    Modifier.weight(1f),
                                    painterResource(R.drawable.empty_folder)
                                )
                                val third = thumbnails.getOrNull(2)
                                if (third != null) {
                                    Spacer(Modifier.height(1.dp))
                                    AsyncImage(
                                        third.imageUrl,
                                        "third thumbnail",
                                        Modifier.weight(1f),
                                        painterResource(R.drawable.empty_folder)
                                    )
                                }
                            }
                        }
                    } else {
                        // A folder with no products shows only the cropped empty-folder picture.
                        Image(
                            painter = painterResource(R.drawable.empty_folder),
                            contentDescription = "first thumbnail",
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // The overlay uses a fixed color when the folder is selected and the theme's
                // thumbnail overlay color otherwise.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .aspectRatio(1.5f)
                        .background(if (isSelected) Color(0x33000000) else AppColors.thumbnailOverlay)
                )
            }
            if (!isEmpty) {
                Row(
                    modifier = Modifier.padding(start = 2.dp, top = 10.dp, end = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name stays on one line and ends in an ellipsis when too long. It is
                    // underlined while the folder is selected.
                    PretendardText(
                        text = folder.name,
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .weight(1f)
                            .noRippleClickable { onFolderRename?.invoke(folder.id, folder.name) },
                        textDecoration = if (isSelected) TextDecoration.Underline else TextDecoration.None,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography.body.copy(
                            color = AppColors.primaryText,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // Counts above 999 are capped in the text: 1500 is shown as "999+" with the
                    // suffix, while 999 is shown as is.
                    val count = folder.productCount
                    PretendardText(
                        text = if (count > 999) "999+\uac1c" else "$count\uac1c",
                        modifier = Modifier.padding(start = 10.dp),
                        style = appTypography.caption.copy(color = AppColors.secondaryText)
                    )
                }
            }
        }
        // The clear icon sits over the top-right corner of the card. It appears only when the
        // folder is selected, not empty, and showClear is set.
        if (isSelected && !isEmpty && showClear) {
            Image(
                painter = painterResource(R.drawable.ic_inputclear_fill_s),
                contentDescription = "",
                modifier = Modifier
                    .padding(11.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .noRippleClickable { onClearClick?.invoke(folder.id) }
            )
        }
    }
}
