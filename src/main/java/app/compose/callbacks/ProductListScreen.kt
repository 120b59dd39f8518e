/*
 * Renders the payback store list screen: a paged list body, a sticky filter bar, a bottom-sheet
 * filter dialog, and empty, no-result and loading placeholders. composeContent keeps the
 * screen-level state in saveable holders and hands it to StoreListContent, which draws the list:
 * whether the filter menu is expanded, whether the sheet is open and for which category, and
 * whether a refresh is pending. Filter chips and tags report taps through the ListSelectLambda and
 * FilterMenuSelectLambda passed to showFilterList. The sheet's FilterScreen applies choices
 * through a FilterApplyAction that then closes the sheet. Flags such as isFilterApplied and
 * searchQuery are read from viewModel.bindings, with the screen passed as the argument.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenContent
import androidx.activity.compose.BackHandler as ScreenBackHandler
import app.callbacks3.FilterCategory
import app.callbacks3.FilterScreen
import app.callbacks3.SellerFilterViewModel
import app.compose.filter.ListSelectLambda
import app.compose.filter.ListenerAction
import app.compose.lambda.ThreeSlotBar
import analytics.payback.PaybackComponent
import brandi.response.CategoryData
import app.callbacks3.SellerFilterItem
import brandi.response.FilterEntity
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.ui.components.SelectableList
import app.model.NoItemHolderData
import util.findActivity
import app.ui.extension.clickable as noRippleClickable
import app.base.list.FilterRepositoryHolder as IndexedLazyListState
import app.base.list.rememberFilterRepositoryHolder as rememberIndexedLazyListState
import com.brandicorp.brandi3.R
import kotlinx.collections.immutable.toImmutableList
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.component.get
import analytics.payback.PaybackEvent
import app.navigation.PbNavigationEvent
import bookmark.BookmarkDataType
import brandi.response.PbSellerInfoMainData
import session.AuthSessionHolder

/**
 * Built on one PayBackMainStoreListViewModel, which serves as navigator and as the source of
 * bindings. A PaybackComponent records store views and is handed on to the filter sheet.
 */
class ProductListScreen(
    val viewModel: PayBackMainStoreListViewModel,
    val tracker: PaybackComponent
) : BaseComposeScreen() {
    /**
     * Navigation requests from the base screen go to the same view model that supplies the list
     * bindings and the scroll-to-top events.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    fun showBottomSheet(category: FilterCategory?, onDismiss: () -> Unit) {
        val bindings = viewModel.bindings
        // The filter view model is resolved from Koin with this screen's view model and bindings
        // as parameters, so the sheet works from the same bindings the filter bar reads.
        val sellerViewModel: SellerFilterViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            parametersOf(viewModel, bindings)
        }

        // usePlatformDefaultWidth = false lets the dialog span the whole window, so the dim
        // backdrop covers the screen and the sheet can reach both edges at the bottom.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // dimmed backdrop, tapping it closes the sheet
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .noRippleClickable { onDismiss() }
            ) {
                // consumes taps so they don't reach the backdrop
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .noRippleClickable { }
                ) {
                    // The completion lambda given to FilterApplyAction calls onDismiss, so
                    // applying filters closes the sheet through the same path as a backdrop tap.
                    // The category is passed through unchanged and may be null.
                    FilterScreen(category, sellerViewModel, tracker, FilterApplyAction(this@ProductListScreen, bindings) {
                        onDismiss()
                    }).MainContent()
                }
            }
        }
    }

    @Composable
    fun showFilterList(
        indexedLazyListState: IndexedLazyListState,
        filters: List<FilterCategory>, categoryData: CategoryData?,
        selectedStyles: List<SellerFilterItem>, selectedAges: List<FilterEntity>,
        isBookmarked: Boolean, listener: ListSelectLambda, filterMenuSelect: FilterMenuSelectLambda
    ) {
        // true once the list has scrolled past its first item
        val isScrolled = remember { derivedStateOf { indexedLazyListState.firstVisibleItemIndex > 0 } }

        Column {
            // derivedStateOf recomposes readers only when the boolean flips, not on every index
            // change. Once scrolled, a 1dp spacer animates in and the row padding drops from 14dp
            // top and 16dp bottom to 8dp on both sides.
            AnimatedVisibility(visible = isScrolled.value) {
                Spacer(modifier = Modifier.height(1.dp))
            }
            Row(
                modifier = Modifier
                    .background(AppColors.background)
                    .padding(
                        top = if (isScrolled.value) 8.dp else 14.dp,
                        bottom = if (isScrolled.value) 8.dp else 16.dp
                    )
                    .noRippleClickable { }
            ) {
                // Read once per composition of the row. It shows or hides the reset button and
                // switches one numeric argument to SelectableList between 4f (reset shown) and 13f
                // (no reset).
                val isFilterApplied = viewModel.bindings.isFilterApplied.get(this@ProductListScreen)
                if (isFilterApplied) {
                    // The reset button passes the whole filters list to the listener, while a
                    // chip's close icon passes only its own category wrapped in a one-item list.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .background(Color.White, RoundedCornerShape(999.dp))
                            .padding(6.dp)
                            .align(Alignment.CenterVertically)
                            .noRippleClickable { listener.invoke(filters) }
                    ) {
                        Image(painter = painterResource(R.drawable.ic_reset_line_s), contentDescription = null)
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The arguments are positional. The filters are copied into an immutable list,
                    // and filters.firstOrNull() is passed alongside, which is null when the list
                    // is empty. The trailing lambda decides how each category is drawn, and null
                    // categories draw nothing.
                    SelectableList(
                        "sticky filter",
                        androidx.compose.foundation.lazy.rememberLazyListState(),
                        AppColors.background,
                        filters.toImmutableList(),
                        filters.firstOrNull(),
                        { },
                        indexedLazyListState,
                        false,
                        true,
                        false,
                        if (isFilterApplied) 4f else 13f,
                        PaddingValues(start = 0.dp, top = 0.dp, bottom = 0.dp),
                        null
                    ) { category: FilterCategory?, _, _ ->
                        category ?: return@SelectableList
                        // In bookmarked mode each category becomes a tag titled from categoryData,
                        // with no reset control. Otherwise it becomes a chip showing the selected
                        // styles and ages for that category, with a close icon that resets only
                        // that category.
                        if (isBookmarked) {
                            showFilterTag(categoryData.titleOf(category), category) { filterMenuSelect.invoke(it) }
                        } else {
                            showFilterChip(
                                categoryData.selectedTextOf(category, selectedStyles, selectedAges),
                                category,
                                { listener.invoke(listOf(it)) },
                                { filterMenuSelect.invoke(it) }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun showFilterChip(
        text: AnnotatedString?, useFilterMenu: FilterCategory, onResetEvent: (FilterCategory) -> Unit,
        onClickEvent: (FilterCategory) -> Unit
    ) {
        // The border is applied before the background, so both share the 99dp pill shape. The
        // outer 3dp horizontal padding spaces neighbouring chips, and the inner padding sits
        // inside the 36dp height.
        Row(
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .border(1.5.dp, AppColors.line, RoundedCornerShape(99.dp))
                .wrapContentWidth()
                .height(36.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(99.dp))
                .padding(12.dp, 8.dp, 12.dp, 8.dp)
        ) {
            // The Bookmarked category gets only a filled wish icon. Tapping it calls onClickEvent,
            // so that chip offers no reset path.
            if (useFilterMenu != FilterCategory.Bookmarked) {
                // A null text hides only the label. The close icon below is still drawn, so a chip
                // with nothing selected can still be reset.
                if (text != null) {
                    PretendardText(
                        text,
                        modifier = Modifier
                            .noRippleClickable { onClickEvent(useFilterMenu) }
                            .align(Alignment.CenterVertically)
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_close_line_r),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 3.dp)
                        .noRippleClickable { onResetEvent(useFilterMenu) }
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_wish_fill_s),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .noRippleClickable { onClickEvent(useFilterMenu) }
                )
            }
        }
    }

    /**
     * Same pill box as showFilterChip, but it takes only a click callback and draws no close icon.
     */
    @Composable
    fun showFilterTag(text: String?, useFilterMenu: FilterCategory, onClickEvent: (FilterCategory) -> Unit) {
        Box(
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .border(1.5.dp, AppColors.line, RoundedCornerShape(99.dp))
                .wrapContentWidth()
                .height(36.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(99.dp))
                .padding(12.dp, 8.dp, 12.dp, 8.dp)
        ) {
            // A non-bookmarked tag shows centred bold grey text, or nothing when the text is null.
            // The Bookmarked category shows the outline wish icon instead of the filled icon used
            // by the chip.
            if (useFilterMenu != FilterCategory.Bookmarked) {
                if (text != null) {
                    PretendardText(
                        text,
                        modifier = Modifier
                            .noRippleClickable { onClickEvent(useFilterMenu) }
                            .align(Alignment.Center),
                        style = TextStyle(
                            color = Color(0xFF5B6166),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_wish_line_r),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .noRippleClickable { onClickEvent(useFilterMenu) }
                )
            }
        }
    }


    @Composable
    override fun composeContent() {
        // The view model is scoped to the hosting activity, found from the composition context, so
        // it is shared with other screens in that activity. The cast requires that activity to be
        // a ViewModelStoreOwner.
        val mainViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val filterMenuExpanded = rememberSaveable { mutableStateOf(false) }
        // The Pair holds visibility and category. Dismissing flips only the Boolean, so the last
        // category stays stored until the next open replaces the pair.
        val bottomSheetState = rememberSaveable { mutableStateOf<Pair<Boolean, FilterCategory?>>(false to null) }
        // Passed both to onBack and to StoreListContent, so whatever the list content sets here
        // decides how the back press is handled.
        val needsRefresh = rememberSaveable { mutableStateOf(false) }
        // The sheet, with its Koin lookup and dialog, is in composition only while the flag is
        // true, and it leaves composition as soon as the flag turns false.
        if (bottomSheetState.value.first) {
            showBottomSheet(bottomSheetState.value.second) {
                bottomSheetState.value = bottomSheetState.value.copy(first = false)
            }
        }
        val context = LocalContext.current
        // This intercepts system back for the whole screen and hands the decision to the view
        // model, together with the activity view model and the pending-refresh flag.
        ScreenBackHandler { viewModel.onBack(context, needsRefresh.value, mainViewModel) }
        val listState = rememberIndexedLazyListState()
        val bindings = viewModel.bindings
        val mainState = mainViewModel.numberState.collectAsState()
        // The effect is keyed on the flow instance, so collection restarts only if the view model
        // exposes a different flow. Each emission jumps to item 0 without animation.
        LaunchedEffect(viewModel.scrollToTopEvent) {
            viewModel.scrollToTopEvent.collect { listState.scrollToItem(0) }
        }
        // isSearchEmpty uses isEmpty while NoItemContent uses isBlank. A query of only spaces
        // therefore counts as a search here, but falls through to the filter or default message
        // there.
        PagerScreenContent(
            this,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background),
            isSearchEmpty = bindings.searchQuery.get(this).text.isEmpty(),
            listState = listState
        ) {
            // All state holders are passed by reference, so changes made inside StoreListContent
            // reach the sheet, the back handler and the saved state of this screen.
            StoreListContent(
                screen = this@ProductListScreen,
                filterMenuExpanded = filterMenuExpanded,
                bindings = bindings,
                mainState = mainState,
                needsRefresh = needsRefresh,
                listState = listState,
                bottomSheetState = bottomSheetState,
                mainViewModel = mainViewModel
            )
        }
    }

    @Composable
    override fun EmptyContent() {
        // With no list data, only the header bar with the payback header and the store search
        // field is drawn.
        ThreeSlotBar(
            second = HomeComposables.PaybackHeader,
            third = { StoreSearchField(viewModel) }
        )
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        val bindings = viewModel.bindings
        // The checks run in order: a non-blank search query selects the search message first, even
        // when filters are also applied.
        if (!bindings.searchQuery.get(this).text.isBlank()) {
            super.NoItemContent(
                modifier,
                NoItemHolderData("\uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc5b4\uc694.\n\ub2e4\ub978 \uac80\uc0c9\uc5b4\ub85c \uac80\uc0c9\ud574 \ubcf4\uc138\uc694!"),
                onClick
            )
        } else if (bindings.isFilterApplied.get(this)) {
            // Reached only with a blank query and at least one filter applied.
            super.NoItemContent(
                modifier,
                NoItemHolderData("\uc120\ud0dd\ud55c \ud544\ud130\uc758 \uacb0\uacfc\uac00 \uc5c6\uc5b4\uc694.\n\ub2e4\ub978 \ud544\ud130\ub85c \ubcc0\uacbd\ud574\ubcf4\uc138\uc694."),
                onClick
            )
        } else {
            // With no query and no filter, the caller's own placeholder data is shown unchanged.
            super.NoItemContent(modifier, noItemData, onClick)
        }
    }

    @Composable
    override fun LoadingContent() {
        // Loading draws only a 100dp blank gap and no indicator.
        Spacer(modifier = Modifier.height(100.dp))
    }


    /** A seller row's tap: the store view is logged, then the seller's payback splash opens. */
    fun onSellerClick(seller: PbSellerInfoMainData.SellerBean) {
        // The store-view event is recorded before navigation starts, and the same seller number
        // keys both the event and the splash destination.
        tracker.eventTracker.track(PaybackEvent.StoreView(seller.sellerNo))
        PbNavigationEvent.PbSplashEvent(seller.sellerNo).navigate()
    }

    /**
     * Whether the seller is bookmarked as a payback store on the device; the seller's own flag
     * answers while the device holds no record of it.
     */
    fun isWished(seller: PbSellerInfoMainData.SellerBean): Boolean =
        get<AuthSessionHolder>().bookmarkManager()
            .isBookmarked(seller.sellerNo, seller.sellerBookmarkYn, BookmarkDataType.PAYBACK_STORE)
}
