/*
 * Renders one store row for a lazy list: a round thumbnail with an optional count badge, the store
 * name with an optional coupon chip, and either a trailing slot or a drag handle, with the row's
 * inner area tapping through to onToggle with the store id. isSelected switches the row between a
 * normal mode (badge, coupon, trailing content) and a selection mode (checkbox driven by
 * selectedIds, reorder handle bound to dragHandle). A remembered flag is set by a visibility
 * effect keyed on the id and listState, then handed to ImpressionIndicator, which is drawn in the
 * same outer Box.
 */
package app.compose.lambda2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.extension.itemClickable as clickableItem
import app.ui.items.ListItemVisibilityEffect
import app.ui.items.ImpressionIndicator
import app.proto.RequestHolder
import app.theme.BadgeBackground
import app.theme.CouponBackground
import app.theme.CouponText
import app.theme.HighlightBackground
import app.theme.PrimaryText
import app.theme.ThumbnailDim
import app.theme.White
import app.theme.AppTypography as appTypography
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter.formatPrice
import brandi.response.MaxCouponBean
import coil.compose.AsyncImage
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder

@Composable
fun StoreListItem(
    id: String,
    name: String,
    thumbnail: String,
    position: Int,
    listState: LazyListState,
    isSelected: Boolean = false,
    isDisabled: Boolean = false,
    badgeCount: Int? = null,
    maxCount: Int = 0,
    selectedIds: List<String> = emptyList(),
    item: RequestHolder? = null,
    onCount: ((String, Int) -> Unit)? = null,
    dragHandle: ReorderableLazyListState? = null,
    onToggle: (String) -> Unit,
    groupId: String,
    showPrice: Boolean = false,
    coupon: MaxCouponBean? = null,
    trailing: @Composable () -> Unit
) {
    // Starts false and is only ever set to true by the effect below; nothing in this function
    // resets it, and remember keeps it across recompositions of this item.
    val isVisible = remember { mutableStateOf(false) }
    // The key prefixes the id, so each store gets its own visibility tracking against the shared
    // listState.
    ListItemVisibilityEffect("StoreId" + id, listState) {
        isVisible.value = true
    }
    // The outer Box stacks ImpressionIndicator in the same Box as the row.
    Box {
        // Background comes before the top padding, so the 4dp strip is tinted too; the row is 76dp
        // plus that strip, 80dp in all. Because the click modifier is last, its touch area
        // excludes the top strip and the 12dp/16dp side insets.
        Row(
            modifier = Modifier
                .background(if (isDisabled) HighlightBackground else White)
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(76.dp)
                .padding(start = 12.dp, end = 16.dp)
                .clickableItem {
                    onToggle(id)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In selection mode every row shows a checkbox; whether it is checked depends only on
            // selectedIds containing this id, not on isSelected.
            if (isSelected) {
                Image(
                    painter = painterResource(
                        if (selectedIds.contains(id)) R.drawable.ic_checkbox_s else R.drawable.ic_checkbox_n
                    ),
                    contentDescription = "select",
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .size(24.dp)
                )
            }
            // This Box lets the badge align to the thumbnail's bottom-end corner.
            Box {
                // The SrcAtop tint lays ThumbnailDim over only the image's opaque pixels, so the
                // circle is dimmed without tinting its transparent surroundings.
                AsyncImage(
                    thumbnail,
                    "seller thumbnail",
                    Modifier
                        .padding(4.dp)
                        .size(48.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(ThumbnailDim, BlendMode.SrcAtop)
                )
                // Badges and count reporting happen only outside selection mode.
                if (!isSelected) {
                    // onCount runs during composition here, so it fires again on every
                    // recomposition where maxCount is still 0, and it reports 0 when badgeCount is
                    // null.
                    if (maxCount == 0) {
                        // No previous count to compare with: report the current one
                        onCount?.invoke(id, badgeCount ?: 0)
                    } else if ((badgeCount ?: 0) > maxCount) {
                        // The white 1.5dp border with matching padding rings the pill; widthIn
                        // lets it widen past 15.5dp for two-digit or 99+ labels.
                        Box(
                            modifier = Modifier
                                .height(15.5.dp)
                                .widthIn(min = 15.5.dp)
                                .border(1.5.dp, White, RoundedCornerShape(999.dp))
                                .padding(1.5.dp)
                                .align(Alignment.BottomEnd),
                            contentAlignment = Alignment.Center
                        ) {
                            // Only positive here because the branch requires badgeCount above
                            // maxCount; e.g. 25 and 20 give "5", while 130 and 20 give 110, which
                            // falls outside 1..99 and shows "99+".
                            val count = (badgeCount ?: 0) - maxCount
                            PretendardText(
                                text = if (count in 1..99) count.toString() else "99+",
                                modifier = Modifier
                                    .height(14.dp)
                                    .widthIn(min = 12.dp)
                                    .clip(RoundedCornerShape(9999.dp))
                                    .background(BadgeBackground)
                                    .padding(horizontal = 2.dp),
                                textAlign = TextAlign.Center,
                                style = appTypography.caption.copy(color = White, fontWeight = FontWeight.SemiBold)
                            )
                        }
                    }
                }
            }
            // weight(1f) makes this inner Row take all width left between the thumbnail and the
            // trailing content.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the name shrink to its own width so the coupon
                // chip sits right after it, while a long name is capped and ellipsized on one
                // line.
                PretendardText(
                    text = name,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 12.dp)
                        .weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.body.copy(color = PrimaryText, fontWeight = FontWeight.SemiBold)
                )
                // The coupon chip appears only in normal mode and only when showPrice is set.
                if (!isSelected && showPrice) {
                    // "price" formats the value as a price, "rate" appends a percent sign; any
                    // other type, or a null coupon, yields an empty label.
                    val couponLabel = when (coupon?.discountType) {
                        "price" -> formatPrice(coupon?.discountValue) + " 할인"
                        "rate" -> coupon?.discountValue + "% 할인"
                        else -> ""
                    }
                    // An empty label suppresses the whole chip, including the emoji.
                    if (couponLabel.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(CouponBackground)
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PretendardText(
                                text = couponLabel,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = appTypography.label.copy(color = CouponText, fontWeight = FontWeight.SemiBold)
                            )
                            Image(
                                painter = painterResource(R.drawable.fire_emoji),
                                contentDescription = "store coupon emoji",
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .size(12.dp)
                            )
                        }
                    }
                }
            }
            // Without a dragHandle, selection mode falls back to the trailing content, just like
            // normal mode.
            if (isSelected && dragHandle != null) {
                Image(
                    painter = painterResource(R.drawable.ic_category_line_r),
                    contentDescription = "move",
                    modifier = Modifier
                        .size(24.dp)
                        .detectReorder(dragHandle)
                )
            } else {
                trailing()
            }
        }
        // Receives the flag set by the visibility effect above.
        ImpressionIndicator(isVisible.value)
    }
}
