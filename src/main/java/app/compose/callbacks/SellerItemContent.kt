/*
 * Draws one seller row of a lazy list: rank, round profile image, name, tags, a payback badge, an
 * optional visit-mission badge and a wish toggle. Tapping the row hands the seller to
 * store.onSellerClick, while tapping the heart hands the seller and the local wish state to
 * pageViewModel.toggleWish. That wish state starts from seller.sellerBookmarkYn. It is replaced
 * with store.isWished once per seller number and is handed to pageViewModel.syncWish whenever
 * pageViewModel.wishState changes. The icon reads only that local state, so writes from either
 * view model redraw it.
 */
package app.compose.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import brandi.response.PbSellerInfoMainData
import app.ui.extension.itemClickable
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * index is the zero-based list position and appears as index + 1; store handles row clicks and the
 * wish lookup, and pageViewModel handles wish toggling and syncing.
 */
class SellerItemContent(
    val store: FilterViewModel,
    val seller: PbSellerInfoMainData.SellerBean,
    val index: Int,
    val pageViewModel: MainViewModel
) : @Composable (LazyItemScope) -> Unit {

    /** The row as a list item's content. */
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) { Content() }

    @Composable
    fun LazyItemScope.Content() {

        // The outer padding leaves a margin around the white rounded card, and the second padding,
        // placed after background, insets the content inside it. itemClickable follows both
        // paddings, so it receives touches within the card's inner area.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 10.dp,
                )
                .fillMaxWidth()
                .heightIn(min = 90.dp)
                .background(
                    color = Color(0xFFFFFFFF),
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(16.dp)
                .itemClickable {
                    store.onSellerClick(seller)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minimum width gives short numbers the same 24dp slot, so the profile images stay
            // at the same horizontal position from row to row.
            PretendardText(
                "${index + 1}",
                modifier = Modifier
                    .widthIn(min = 24.dp)
                    .padding(end = 4.dp),
                style = TextStyle(
                    color = Color(0xFFACB3BD),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700,
                ),
            )
            // The thumbnail is cropped to fill a 50dp circle. A fixed tint is drawn with SrcAtop,
            // which paints only over pixels the image has already drawn.
            AsyncImage(
                model = seller.sellerProfileThumbnailImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 14.dp)
                    .size(50.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop),
            )
            // weight(1f) gives the text block all the width left between the profile image and the
            // wish icon, and the block's content is centered vertically at its start edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                Column {
                    PretendardText(
                        "${seller.sellerName}",
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = TextStyle(
                            color = Color(0xFF202429),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W700,
                        ),
                    )
                    // With no tags the tag line is not composed at all, so it takes no vertical
                    // space.
                    if (seller.sellerTags.isNotEmpty()) {
                        PretendardText(
                            buildAnnotatedString {
                                // Each tag is written as "#name" followed by a space: for example,
                                // tags A and B give "#A #B " with a trailing space.
                                seller.sellerTags.forEach {
                                    append("#${it.sellerTagName} ")
                                }
                            },
                            style = TextStyle(
                                color = Color(0xFF989CA1),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W400,
                            ),
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    ) {
                        // A 99dp corner radius is more than half of the 18dp height, so both ends
                        // of the badge are fully rounded.
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(18.dp)
                                .background(
                                    color = Color(0xFFFFFAC5),
                                    shape = RoundedCornerShape(99.dp),
                                )
                                .padding(start = 2.dp, end = 5.dp),
                            horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.frame_86055),
                                contentDescription = "image description",
                                modifier = Modifier.size(16.dp),
                                contentScale = ContentScale.None,
                            )
                            // The base rate is inserted as it is, so a rate of 5 shows "5% 페이백".
                            PretendardText(
                                "${seller.sellerBizmoneyCpsSettingBaseRate}% 페이백",
                                style = TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 9.sp,
                                    fontWeight = FontWeight.W700,
                                ),
                            )
                        }
                        // The visit-mission badge appears only when sellerBizmoneyCpvYn is true,
                        // and it shows sellerBizmoneyCpvUseCount next to an icon.
                        if (seller.sellerBizmoneyCpvYn) {
                            Row(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .height(18.dp)
                                    .background(
                                        color = Color(0xFFF2F3F5),
                                        shape = RoundedCornerShape(99.dp),
                                    )
                                    .padding(start = 5.dp, end = 7.dp),
                                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                PretendardText(
                                    "방문미션",
                                    style = TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.W700,
                                    ),
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.frame_86055),
                                    contentDescription = null,
                                    modifier = Modifier.size(10.dp),
                                    contentScale = ContentScale.None,
                                )
                                PretendardText(
                                    "${seller.sellerBizmoneyCpvUseCount}",
                                    style = TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.W700,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            // Local wish state, seeded from the seller and kept in sync with both view models
            val isWished = remember { mutableStateOf(seller.sellerBookmarkYn) }
            // remember has no key, so its seed comes from the first seller shown in this slot.
            // Keying this effect on sellerNo reruns the lookup whenever the slot shows another
            // seller, which overwrites that stale seed.
            LaunchedEffect(seller.sellerNo) {
                isWished.value = store.isWished(seller)
            }
            // Runs again each time wishState changes, and passes the MutableState itself so that
            // syncWish can write the new value for this seller.
            LaunchedEffect(pageViewModel.wishState) {
                pageViewModel.syncWish(seller, isWished)
            }
            // The drawable is chosen from isWished.value on every recomposition, so any write to
            // that state swaps the filled and outlined icons.
            Image(
                painter = painterResource(
                    id = if (isWished.value) R.drawable.ic_wish_fill_s else R.drawable.ic_wish_line_s
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .itemClickable {
                        // Receives the same state holder as syncWish, so the toggle can update the
                        // icon right away.
                        pageViewModel.toggleWish(seller, isWished)
                    },
            )
        }

    }
}
