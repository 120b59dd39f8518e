/*
 * Shows a horizontal strip for picked photos with a counter tile first, then one thumbnail per
 * selected photo, then a thick divider under the strip. The counter reads a remembered copy of the
 * list size, and an effect refreshes that copy whenever a different list is passed in. Tapping the
 * counter tile hands the current list back through onSelectionChanged. Each thumbnail passes its
 * own photo to onPhotoClick.
 */
package review

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as noRippleClickable
import app.theme.AppColors
import app.ui.compose3.PretendardText as AppText
import photopicker.MediaStoreImage

@Composable
fun PhotoView(
    onSelectionChanged: (List<MediaStoreImage>) -> Unit,
    photoSelectedList: List<MediaStoreImage>,
    onPhotoClick: (MediaStoreImage) -> Unit
) {
    // Remembered once per composition, so without the effect below it would keep showing the size
    // from the first composition.
    val photoSelectedLocalList = remember { mutableStateOf(photoSelectedList.size) }
    // Keyed on the list itself, so passing a new list relaunches the effect; going from two to
    // three photos sets the count to 3.
    LaunchedEffect(key1 = photoSelectedList) {
        photoSelectedLocalList.value = photoSelectedList.size
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp)
    ) {
        // The counter tile is always the first item, even for an empty list, where it reads 0/3.
        item {
            Box(
                modifier = Modifier
                    .background(AppColors.fill, RoundedCornerShape(12.dp))
                    .size(82.dp)
                    .padding(horizontal = 16.dp)
                    .noRippleClickable { onSelectionChanged(photoSelectedList) }
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_image_full),
                        contentDescription = ""
                    )
                    AppText(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = AppColors.textPrimary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            ) {
                                // The count uses the primary text style, so two selected photos
                                // render as "2" followed by the dimmer "/3" span.
                                append(photoSelectedLocalList.value.toString())
                            }
                            withStyle(
                                SpanStyle(
                                    color = AppColors.textSecondary,
                                    fontSize = 12.sp
                                )
                            ) {
                                // The maximum of three is fixed here in the text only and is not
                                // checked against the list size.
                                append("/3")
                            }
                        },
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }
        }
        // Adds one lazy item per photo in list order, with no key, so items are identified by
        // their position.
        photoSelectedList.forEach { photo ->
            item {
                MediaStoreImageItem(photo, onPhotoClick)
            }
        }
    }
    // Emitted after the LazyRow rather than inside it, so where it lands depends on the caller's
    // layout.
    HorizontalDivider(
        modifier = Modifier.padding(top = 20.dp),
        thickness = 8.dp,
        color = AppColors.divider
    )
}
