/*
 * Draws a product's photo reviews as a grid of square cells, three per row, with a light grey cell
 * at the focused index unless the dismiss flag is set. The screen reads three state holders from
 * PhotoReviewImagesViewModel: the dismiss flag, the focused index and the review list. When the
 * focused index changes, the list scrolls so the focused row sits near the middle of the screen.
 * Effect collects the view model's effects and opens the review detail for each
 * GoToPhotoReviewDetail. The detail's results go back through one ReviewBundleHandler that is
 * built when the screen is constructed.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product

import analytics.payback.PaybackComponent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as AppText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kotlinx.collections.immutable.toImmutableList
import app.model.NoItemHolderData
import org.koin.androidx.compose.koinViewModel
import app.callbacks.PhotoReviewListener
import app.callbacks.ReviewBundleHandler
import app.compose.ReviewEvents
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import app.base.ui.chunked
import app.base.ui.showListScreen
import app.content.ListConfig
import app.theme.AppTypography
import util.findActivity

class PhotoReviewImagesScreen(
    tracker: PaybackComponent,
    val viewModel: PhotoReviewImagesViewModel,
    activityViewModel: MainViewModel,
    listener: PhotoReviewListener,
    val productId: String?,
    val productName: String?
) : BaseComposeScreen() {

    val listener: ProductPhotoReviewImagesFragment.PhotoReviewCallback = listener

    /**
     * This handler is built once, from the listener's fragment with kind 0, so every detail sheet
     * that Effect opens reports back through this same instance.
     */
    val listenerHolder = ReviewBundleHandler(listener.fragment, 0)

    /**
     * The screen's navigator is the same view model that supplies uiState and effects.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        // Effect is called before the content, so effect collection starts as soon as this screen
        // is composed.
        Effect()
        val mainViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        // This state is passed to showListScreen and is also used by the focus LaunchedEffect
        // below, which lets that effect scroll the list in code.
        val gridState = rememberLazyListState()

        val state = viewModel.uiState
        val isDismiss = state.isDismiss.valueFor(this)
        val focusIndex = state.focusIndex.valueFor(this)
        val productPhotoReviews = state.productPhotoReviews.valueFor(this).toImmutableList()
        // Each row must hold three reviews, because the cell position below is worked out as
        // rowIndex * 3 + columnIndex.
        val rows = chunked(3, productPhotoReviews)

        val configuration = LocalConfiguration.current
        // This is the width of one square cell in dp; a screen 360dp wide gives 120dp cells.
        val size = configuration.screenWidthDp.toFloat() / 3
        // Number of grid rows that fit into half of the screen height
        val screenHeights = (configuration.screenHeightDp / size / 2 - 1).toInt()

        // The effect is keyed on focusIndex, so it runs again only when the focused index changes.
        // A focused index of 0 never scrolls.
        LaunchedEffect(focusIndex) {
            if (focusIndex > 0) {
                val scrollIndex = focusIndex / 3
                // With 120dp cells and a screen 720dp high, screenHeights is 720 / 120 / 2 - 1 =
                // 2. For focusIndex 14 the row is 4, so the list scrolls to item 2; small results
                // are clamped to 0.
                gridState.scrollToItem(maxOf(scrollIndex - screenHeights, 0))
            }
        }

        val pageScope = rememberCoroutineScope()

        val noItemData = NoItemHolderData(title = "등록된 리뷰가 없습니다.", titleTopMargin = 16)
        showListScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            listConfig = ListConfig(),
            swipeEnabled = false,
            listState = gridState
        ) {
            // With no reviews the list shows the screen's no-item content.
            if (rows.isEmpty()) {
                item { NoItemContent(Modifier, noItemData, ::onClickNoItemButton) }
            }
            // Each row becomes one lazy item, so an item's index equals its row index. The scroll
            // math above relies on this.
            rows.forEachIndexed { rowIndex, row ->
                item { Row(modifier = Modifier.fillMaxWidth()) {
                    row.forEachIndexed { columnIndex, _ ->
                        val position = rowIndex * 3 + columnIndex
                        // Weight 1f with aspectRatio 1f makes every cell one third of the row
                        // width and square.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .background(
                                    if (!isDismiss && position == focusIndex) Color(0xFFF2F3F5) else Color.White
                                )
                        )
                    }
                } }
            }
        }
    }

    @Composable
    fun Effect() {
        // Collection is keyed on the effects flow. It runs while Effect stays in composition and
        // is cancelled when Effect leaves it.
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.onEach { effect ->
                when (effect) {
                    is ProductPhotoReviewEvent.NavigationEvent.GoToPhotoReviewDetail -> {
                        val fragment = (listener as PhotoReviewListener).fragment
                        // The product name comes from this screen, and the review list is copied
                        // into an ArrayList. The detail sheet's results (the list, the focused
                        // index and its closing) go to ReviewBundleHandler kind 0.
                        ReviewEvents.show(
                            fragment,
                            effect.index,
                            effect.isCloth,
                            effect.totalPhotoCount,
                            effect.productId,
                            productName,
                            null,
                            true,
                            ArrayList(effect.photoReviews),
                            { bundle -> listenerHolder(bundle) }
                        )
                    }
                }
            }.collect()
        }
    }

    @Composable
    override fun TopBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(Color.White)
        ) {
            val titleStyle = AppTypography.title.copy(color = Color.Black, textAlign = TextAlign.Center)
            AppText(
                text = "포토리뷰 모아보기",
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                style = titleStyle
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrowleft_line_r),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable { }
            )
            if (!state.value) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = Color(0xFFF2F3F5)
                )
            }
        }
    }

    @Composable
    override fun BottomContent() {
        // This is a 60dp white divider spanning the full width, so it works as blank space at the
        // bottom of the screen.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 60.dp,
            color = Color.White
        )
    }
}
