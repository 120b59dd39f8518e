/*
 * Renders a bookmark panel with two paged thumbnail cards above a row of action icons.
 * ProductIconRow splits four nullable thumbnail lists into a top and a bottom group through
 * pairTypesWithThumbnails. It hands each group to ThumbnailSlider, which pages through one
 * ThumbnailTab per type. It then lays out one ProductIconItem per ActionKind. All widths are
 * derived from the screen width in dp, and clicks are routed to ClickAction for icons and
 * TabNavigator for tabs.
 */
package app.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelStoreOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import com.brandicorp.brandi3.R
import brandi.response.BookmarkMainData
import app.bookmark.main.ActionKind
import app.bookmark.main.ThumbnailTypes
import app.epoxy.ClickAction
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable

/**
 * Builds the whole panel from its arguments. The thumbnail lists may be null and are passed on
 * unchanged. An empty recentProductThumbnail makes the view-product action fall back to its
 * drawable.
 */
@Composable
fun ProductIconRow(
    allSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    beforeSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    opSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    clSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    recentProductThumbnail: String,
    isRestock: Boolean,
    isAddSale: Boolean,
    isSoldOut: Boolean,
    isTrash: Boolean
) {
    
    // The click handler is a remembered empty lambda, so taps on the panel background do nothing
    // and the handler instance stays the same across recompositions.
    Column(modifier = Modifier.fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        .background(AppColors.panelBackground)
        .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 15.dp)
        .noRippleClickable(onClick = remember { {} })) {
        Row {
            // The top card gets only the types whose isTopRow is true, and the bottom card gets
            // the rest, so each type appears in exactly one card.
            val topThumbnails = pairTypesWithThumbnails(
                allSaleTypeThumbnails,
                beforeSaleTypeThumbnails,
                opSaleTypeThumbnails,
                clSaleTypeThumbnails,
                true
            )
            ThumbnailSlider(topThumbnails)
            // The 10dp gap equals itemSpacing in ThumbnailSlider, so both cards plus the gap fill
            // the width inside the 16dp side padding. On a 360dp screen each card is (360 - 32 -
            // 10) / 2 = 159dp.
            Spacer(modifier = Modifier.width(10.dp))
            val bottomThumbnails = pairTypesWithThumbnails(
                allSaleTypeThumbnails,
                beforeSaleTypeThumbnails,
                opSaleTypeThumbnails,
                clSaleTypeThumbnails,
                false
            )
            ThumbnailSlider(bottomThumbnails)
        }
        Row(modifier = Modifier.padding(top = 16.dp)) {
            val scrWidth = LocalConfiguration.current.screenWidthDp
            // The 32dp removed is the panel's 16dp start and end padding. With five action kinds
            // on a 360dp screen, each item is 328 / 5 = 65.6dp wide.
            val itemWidth = (scrWidth - 16 - 16) / ActionKind.values().size.toFloat()

            ActionKind.values().forEach {
                // Each kind sets at most one of these. View-product uses the recent product URL
                // when it is non-empty. Every other kind picks its selected "_s" or normal "_n"
                // drawable from its flag.
                var iconRes: Int? = null
                var iconUrl: String? = null
                when (it) {
                    ActionKind.VIEW_PRODUCT -> if (recentProductThumbnail.isNotEmpty()) iconUrl =
                        recentProductThumbnail else iconRes = R.drawable.ic_veiwproduct_n
                    ActionKind.RESTOCK -> iconRes = if (isRestock) R.drawable.ic_restock_s else R.drawable.ic_restock_n
                    ActionKind.ADD_SALE -> iconRes = if (isAddSale) R.drawable.ic_addsale_s else R.drawable.ic_addsale_n
                    ActionKind.SOLD_OUT -> iconRes = if (isSoldOut) R.drawable.ic_soldout_s else R.drawable.ic_soldout_n
                    ActionKind.TRASHBIN -> iconRes = if (isTrash) R.drawable.ic_trash_s else R.drawable.ic_trash_n
                }
                ProductIconItem(itemWidth, it,
                    iconUrl,
                    iconRes)
            }
        }
    }

}

/**
 * Keeps the enum values whose isTopRow matches isTop, in declaration order, and pairs each with
 * its list. A null list stays null here and is only replaced by an empty list in ThumbnailSlider.
 * The result is cast to ArrayList to fit ThumbnailSlider's parameter type.
 */
fun pairTypesWithThumbnails(
    allSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    beforeSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    opSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    clSaleTypeThumbnails: List<BookmarkMainData.Data.Thumbnail>?,
    isTop: Boolean
): ArrayList<Pair<ThumbnailTypes, List<BookmarkMainData.Data.Thumbnail>?>> =
    ThumbnailTypes.values().filter { it.isTopRow == isTop }
        .map {
            // This is a when expression without an else branch, so it covers every ThumbnailTypes
            // value, and each value maps to exactly one argument.
            val thumbnail = when (it) {
                ThumbnailTypes.ALL_ON_SALE -> allSaleTypeThumbnails
                ThumbnailTypes.BEFORE_ON_SALE -> beforeSaleTypeThumbnails
                ThumbnailTypes.OP_ON_SALE -> opSaleTypeThumbnails
                ThumbnailTypes.CL_ON_SALE -> clSaleTypeThumbnails
            }
            it to thumbnail
        } as ArrayList<Pair<ThumbnailTypes, List<BookmarkMainData.Data.Thumbnail>?>>


/**
 * Shows an icon square at 70% of the item width above the kind's title. For example, 65.6dp gives
 * 45.92dp. A URL takes priority over a drawable, and if both are null only the title is drawn.
 */
@Composable
fun ProductIconItem(width: Float, actionKind: ActionKind, iconThumbnailUrl: String?,
                    iconRes: Int?) {
    val viewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    Column(
        modifier = Modifier.width(width.dp).noRippleClickable(onClick = remember(actionKind) { { ClickAction(1, actionKind).invoke() } }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconModifier = Modifier.size((7 * width / 10).dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.cardBackground)
        iconThumbnailUrl?.let {
            AsyncImage(model = it, contentDescription = "icon thumbnail image", modifier = iconModifier,
                contentScale = ContentScale.Crop)
        }
        // The drawable is used only when no URL is given, so the two images are never both drawn.
        if (iconThumbnailUrl == null && iconRes != null) {
            Image(painter = painterResource(id = iconRes), contentDescription = "icon image",
                modifier = iconModifier)
        }
        PretendardText(text = actionKind.title, modifier = Modifier.padding(top = 6.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption.copy(color = AppColors.labelText, fontWeight = FontWeight.SemiBold))
    }

}

/**
 * Draws one card of widthOfCard dp that pages horizontally through the given type and list pairs,
 * with a page indicator overlaid on it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ThumbnailSlider(
    thumbnailTabList: ArrayList<Pair<ThumbnailTypes, List<BookmarkMainData.Data.Thumbnail>?>>) {

    val scrWidth = LocalConfiguration.current.screenWidthDp
    val itemSpacing = 10
    val horizontalPadding = 32//왼쪽 오른쪽 16dp
    // Uses the same arithmetic as the gap in ProductIconRow: (screen - 32 - 10) / 2, for example
    // 159dp on a 360dp screen.
    val widthOfCard = (scrWidth.minus(horizontalPadding).minus(itemSpacing)).toFloat().div(2)

    // Starts on the last page when the first tab has no thumbnails
    val initialPage =
        thumbnailTabList.firstOrNull()?.takeIf { it.second?.isEmpty() == true }?.let { thumbnailTabList.lastIndex }
            ?: 0
    // initialPage is lastIndex only when the first pair's list is non-null and empty. A null first
    // list gives true == false, so paging starts at 0. rememberPagerState reads initialPage only
    // on first composition.
    val pagerState = rememberPagerState(initialPage = initialPage)
    val coroutineScope = rememberCoroutineScope()
    // The pager keeps its page across recompositions, so this effect jumps back to initialPage
    // each time a different list is passed in.
    LaunchedEffect(thumbnailTabList) {
        coroutineScope.launch {
            pagerState.scrollToPage(initialPage)
        }
    }
    // The end padding is 1.5dp smaller than the start padding, which matches the 1.5dp ring
    // padding drawn around each circle in ThumbnailTab.
    Box(
        modifier = Modifier
            .width(widthOfCard.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.cardBackground)
            .padding(start = 16.dp, top = 12.dp, end = (16 - 1.5).dp, bottom = 12.dp)
    ) {
        // orEmpty turns a null list into an empty one, so that page shows the empty-state text
        // instead of failing.
        HorizontalPager(count = thumbnailTabList.size, state = pagerState) { position ->
            ThumbnailTab(widthOfCard, thumbnailTabList[position].first,
                thumbnailTabList[position].second.orEmpty())
        }
        // The indicator sits in the same Box as the pager, drawn over the pages at the bottom-end
        // corner.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.BottomEnd).height(18.dp),
            activeColor = AppColors.indicatorActive,
            inactiveColor = AppColors.indicatorInactive,
            indicatorWidth = 6.dp
        )
    }

}

/**
 * Shows up to four overlapping circular thumbnails, or an empty-state message, with the type's
 * title underneath. Tapping anywhere in the tab navigates for that type.
 */
@Composable
fun ThumbnailTab(
    parentsItemWidth: Float,
    type: ThumbnailTypes,
    thumbnailList: List<BookmarkMainData.Data.Thumbnail>,
) {
    val viewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    // The handler is remembered per type, so it is rebuilt only when the tab's type changes.
    Box(modifier = Modifier.fillMaxWidth().noRippleClickable(onClick = remember(type) { { TabNavigator(type).invoke() } })) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The empty message wording is chosen by isTopRow, giving a different text for top-row
            // and bottom-row types.
            if (thumbnailList.isEmpty()) {
                val emptyStatement =
                    if (type.isTopRow) "찜한 스토어가\n없어요." else "찜한 스토어의 신상이\n없어요."
                PretendardText(text = emptyStatement,
                    modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
                    style = AppTheme.typography.caption.copy(color = AppColors.emptyText))
            }
            else {
                // Each circle is base * 1.25 wide and is offset by (small - padding) * i, which
                // equals base * i, so neighbours overlap by a quarter of base. With
                // parentsItemWidth 159, base is 39.75, the circle is about 49.69dp, and the
                // offsets are 0, 39.75, 79.5 and 119.25.
                val baseItemWidth = parentsItemWidth.div(4)
                val smallItemPadding = baseItemWidth.div(4)
                val smallItemWidth = baseItemWidth + smallItemPadding

                // Lists longer than four are cut to their first four items.
                val visibleThumbnails = thumbnailList.take(4)
                Box {
                    visibleThumbnails.forEachIndexed { i , thumbnail ->
                        // Earlier thumbnails are drawn above the ones they overlap
                        Box(modifier = Modifier.zIndex((visibleThumbnails.size - i).toFloat())
                            .padding(start = (smallItemWidth.minus(smallItemPadding).times(i)).dp)
                            .size(smallItemWidth.dp)
                            .background(AppColors.cardBackground, CircleShape)
                            .padding(1.5.dp)) {
                            // Size.ORIGINAL loads the image at its source resolution rather than
                            // the view size, and crossfade fades the image in once it has loaded.
                            val request = ImageRequest.Builder(LocalContext.current)
                                .data(thumbnail.imageUrl)
                                .size(Size.ORIGINAL)
                                .crossfade(true)
                                .build()
                            // The SrcAtop tint paints the overlay colour only where the image has
                            // pixels, so the ring background around it stays untinted.
                            AsyncImage(model = request, contentDescription = "slider thumbnail image",
                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(AppColors.thumbnailOverlay, BlendMode.SrcAtop))
                        }
                    }
                }

            }
            // The title is drawn in both the empty and non-empty cases, below whichever content
            // was shown.
            PretendardText(text = type.title, modifier = Modifier.padding(top = 8.dp),
                style = AppTheme.typography.caption.copy(color = AppColors.labelText, fontWeight = FontWeight.SemiBold))
        }
    }
}
