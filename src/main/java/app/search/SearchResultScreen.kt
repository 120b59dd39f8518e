/*
 * Draws the store section of a search result page with Compose. renderSearchResults stacks three
 * parts: a header from renderNoResultMessage, the store rows from renderStoreList, and a grey
 * divider. renderStoreList draws at most the first two sellers, each through renderStoreItem. The
 * header's arrow appears only when the list holds three or more sellers, so it shows when some
 * stores are left out. Each row shows the seller image, name, tags, optional payback chips and a
 * bookmark button, passes taps with its index to the store detail handler, and marks itself seen
 * once its impression effect fires.
 */
package app.search

import analytics.payback.NavItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.items.ClickableItem
import app.compose.bookmark.SellerBookMarkButton
import app.ui.items.ImpressionItemEffect
import app.ui.items.ImpressionIndicator
import brandi.response.BookMarkRoute
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeHideHandler
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.StoreDetailHandler

/**
 * Lays out the whole store block. The caller supplies the list state, the sellers and both
 * handlers, and this function passes them down to the header and row functions.
 */
@Composable
internal fun renderSearchResults(
    listState: LazyListState,
    storeList: List<BookMarkRoute.Seller>,
    storeDetailHandler: StoreDetailHandler,
    nudgeHideHandler: NudgeHideHandler,
    searchWord: String,
    ) {
    // The outer column holds the padded content and then the divider. The divider sits outside the
    // 16dp horizontal padding, so it spans the full width.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)) {
            // The flag is true only for three or more stores. With 5 stores the header shows the
            // arrow and two rows follow; with 2 stores both rows show and there is no arrow.
            renderNoResultMessage(storeList.size >= 3, nudgeHideHandler)
            Spacer(modifier = Modifier.height(12.dp))
            renderStoreList(listState, storeList, storeDetailHandler, searchWord)
            Spacer(modifier = Modifier.height(14.dp))
        }
        // Section divider below the store results
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(Color(0xFFFAFAFB)))
    }
}


/**
 * Draws one tappable seller row. The whole Box is clickable and passes the row's index and seller
 * to onItemClick.
 */
@Composable
fun renderStoreItem(
    itemKey: String,
    listState: LazyListState,
    index: Int,
    sellerEntity: BookMarkRoute.Seller,
    searchWord: String,
    navItem: NavItem,
    onItemClick: (Int, BookMarkRoute.Seller) -> Unit,) {
    // Starts false and flips once ImpressionItemEffect invokes its callback; remember keeps the flag
    // across recompositions, and it drives ImpressionItemEffect below.
    var isVisible by remember { mutableStateOf(false) }
    // Reports the item once it becomes visible in the list
    ImpressionItemEffect(itemKey, listState, {
        isVisible = true
    })
    Box(
        modifier = Modifier
            .padding(top = 10.dp, bottom = 10.dp)
            .clickable { onItemClick(index, sellerEntity) }) {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            val context = LocalContext.current
            // Loads the seller image through Coil with a crossfade, crops it to a 44dp circle and
            // tints it with the theme's dim color.
            AsyncImage(
                model = ImageRequest.Builder(context).data(sellerEntity.imageUrl).crossfade(true).build(),
                contentDescription = "searchResultStoreImage",
                modifier = Modifier.padding(end = 12.dp).size(44.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(AppColors.imageDim))
            // Weight 1f with fill set to true gives the text column all the width left between the
            // image and the bookmark column, so a long name is cut with an ellipsis instead of
            // pushing the button away.
            Column(
                modifier = Modifier.fillMaxSize().weight(1f, true).align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center) {
                // A null name renders as empty text. Keeping it to one unwrapped line with an
                // ellipsis keeps the row height stable.
                Text(
                    text = sellerEntity.name ?: "",
                    modifier = Modifier.padding(bottom = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTheme.typography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold))
                // Tag names are joined by single spaces, so tags named A and B give "A B". An
                // empty tag list gives an empty string, and then the tag line is skipped.
                val tags = sellerEntity.tags.joinToString(" ") { it.name }
                if (tags.isNotEmpty()) {
                    Text(
                        text = tags,
                        modifier = Modifier,
                        style = AppTheme.typography.caption.copy(color = Color(0xFFACB3BD)))
                }
                // The chips need both hasPayback and a non-null payback object; if either is
                // missing, nothing is drawn here.
                if (sellerEntity.hasPayback) {
                    sellerEntity.payback?.also { info ->
                        Row(
                            modifier = Modifier.padding(top = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)) {
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .height(18.dp)
                                    .background(Color(0xFFFFFAC5), RoundedCornerShape(99.dp))
                                    .padding(start = 2.dp, end = 5.dp),
                                horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(R.drawable.frame_86055),
                                    contentDescription = "image description",
                                    modifier = Modifier.size(16.dp),
                                    contentScale = ContentScale.None)
                                // Shows the rate followed by a percent sign, so a rate of 5 reads
                                // "5% 페이백".
                                Text(
                                    text = "${info.rate}% 페이백",
                                    style = TextStyle(color = Color(0xFF202429), fontSize = 9.sp, fontWeight = FontWeight(700)))
                            }
                            // A second, grey chip appears only when the payback info has a visit
                            // mission. It shows the reward through toString after the same
                            // drawable at 10dp.
                            if (info.hasVisitMission) {
                                Row(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .height(18.dp)
                                        .background(Color(0xFFF2F3F5), RoundedCornerShape(99.dp))
                                        .padding(start = 5.dp, end = 7.dp),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                                    verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = "방문미션",
                                        style = TextStyle(color = Color(0xFF202429), fontSize = 9.sp, fontWeight = FontWeight(700)))
                                    Image(
                                        painter = painterResource(R.drawable.frame_86055),
                                        contentDescription = null,
                                        modifier = Modifier.size(10.dp),
                                        contentScale = ContentScale.None)
                                    Text(
                                        text = info.visitMissionReward.toString(),
                                        style = TextStyle(color = Color(0xFF202429), fontSize = 9.sp, fontWeight = FontWeight(700)))
                                }
                            }
                        }
                    }
                }
            }
            // The 34dp minimum width keeps room for the bookmark button at the end of the row.
            // navItem is passed straight through from the caller.
            Column(
                modifier = Modifier.wrapContentHeight().widthIn(min = 34.dp).align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally) {
                SellerBookMarkButton(modifier = Modifier.wrapContentWidth(), sellerData = sellerEntity, navItem = navItem)
            }
        }
        // It is placed after the Row, so the Box draws the indicator on top of the row content. It
        // receives the flag that the impression callback sets.
        ImpressionIndicator(isVisible)
    }
}
/**
 * Walks the sellers with their indices and renders only indices 0 and 1, so any further sellers
 * are not drawn here. Every row gets NavItem.SearchResult and storeDetailHandler as its click
 * callback.
 */
@Composable
internal fun renderStoreList(
    listState: LazyListState,
    storeList: List<BookMarkRoute.Seller>,
    storeDetailHandler: StoreDetailHandler,
    searchWord: String) {

    storeList.mapIndexed { index, itemSellerEntity ->
        if (index < 2) {
            val itemKey = "searchResultStoreItemKey"
            renderStoreItem(
                itemKey,
                listState,
                index,
                itemSellerEntity,
                searchWord,
                NavItem.SearchResult,
                onItemClick = storeDetailHandler)
        }
    }
}
/**
 * Draws the header: a title that fills the width and, for a true flag, an arrow at the end. Both
 * sit in one Box, so the arrow is drawn over the right edge of the title.
 */
@Composable
fun renderNoResultMessage(
    isResult: Boolean,
    nudgeHideHandler: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        Text(
            text = "스토어를 찾았어요!",
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.CenterStart),
            style = AppTheme.typography.title.copy(color = AppColors.textPrimary))

        // The arrow only appears for a true flag; tapping it calls nudgeHideHandler.
        if (isResult == true) {
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterEnd)
                    .clickable { nudgeHideHandler() },
                painter = painterResource(R.drawable.ic_arrow_more_18_pt),
                contentDescription = "searchLineIcon")
        }
    }
}
