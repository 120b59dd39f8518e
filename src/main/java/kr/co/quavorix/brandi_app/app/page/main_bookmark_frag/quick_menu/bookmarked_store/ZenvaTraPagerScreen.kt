/*
 * Shows the bookmarked-store pages in a tabbed horizontal pager under a top bar whose title and
 * edit action follow a shared edit-mode flag. composeContent builds the Scaffold, which creates
 * one PagerState and hands it to both the top bar and the body, so the edit button and the pager
 * always agree on the current page. Edit mode is switched on from the top-bar action and off with
 * system back, and swiping is blocked while it is on. Page changes requested through the view
 * model arrive as ScrollToPage effects and are animated on that shared PagerState.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.zenvatra.ZenvaTraViewModel
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.TitleText
import app.compose.lambda.TitleWithAction
import app.tabs.TabViewModel
import app.tabs2.HorizontalTabPager
import app.theme.AppColors
import app.theme.AppTypography
import kotlinx.coroutines.launch

class ZenvaTraPagerScreen(
    tracker: PaybackComponent,
    private val viewModel: ZenvaTraPagerViewModel,
    val pages: SnapshotStateList<PagerHost>,
    @JvmField
    val zenvaTraViewModel: ZenvaTraViewModel,
    private val initialPage: Int
) : BaseComposeScreen(), PagerController {

    override fun getNavigator(): TabViewModel = viewModel

    override val currentPage: Int get() = viewModel.currentPage

    @Composable
    override fun composeContent() {
        CreateScaffold()
    }

    fun getItems(): SnapshotStateList<PagerHost> = pages

    @Composable
    fun CreateDialog() {
    }

    @Composable
    fun CreateTopBar(pagerState: PagerState) {
        // The flag is read during composition, so the title and the edit action both reflect its
        // value at the time the bar is drawn.
        val isEditMode = zenvaTraViewModel.store.isEditMode.get(this)

        ThreeSlotBar(
            first = {},
            second = {
                TitleText(titleText = if (isEditMode) "찜한스토어 편집" else "찜한 스토어")
            },
            third = {
                // The edit button is only offered on the first tab while not editing
                if (pagerState.currentPage == 0 && !isEditMode) {
                    TitleWithAction(
                        "편집",
                        AppTypography.buttonText.copy(color = AppColors.buttonText),
                        { zenvaTraViewModel.setEditMode(true) }
                    )
                }
            }
        )
    }

    @Composable
    fun CreateBody(pagerState: PagerState) {
        val coroutineScope = rememberCoroutineScope()
        val isEditMode = zenvaTraViewModel.store.isEditMode.get(this)

        // Back is only intercepted while editing: it leaves edit mode instead of leaving the
        // screen, and when disabled it passes on to the next handler.
        BackHandler(enabled = isEditMode) {
            zenvaTraViewModel.setEditMode(false)
        }

        // Keyed on the effect stream, so collection restarts only if that stream instance changes
        // and stops when the body leaves composition.
        LaunchedEffect(viewModel.sideEffects) {
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    is ZenvaTraPagerEffect.ScrollToPage -> coroutineScope.launch {
                        pagerState.animateScrollToPage(effect.page)
                    }
                }
            }
        }

        // Remembered so the same no-op lambda instance is passed on every recomposition; tab
        // clicks trigger no extra action here.
        val onTabClick = remember { { _: Int -> } }

        // Swiping is disabled while editing, so the page cannot be swiped away in the middle of an
        // edit; HorizontalTabPager offers no switch for tab clicks, so those still change the page.
        HorizontalTabPager(
            parentsPagerScreen = this,
            pagerScreenList = pages,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            tabPadding = PaddingValues(horizontal = 2.dp),
            // Each tab is named by its page's tracking screen; a page without one gets no label.
            tabTitleGetter = { index -> (pages[index].getEvents() as? NavItem)?.title.orEmpty() },
            onTabClick = onTabClick,
            fadingEdgeWidth = 10,
            pageIndex = viewModel.currentPage,
            indicatorColor = AppColors.tabIndicator,
            userScrollEnabled = isEditMode.not()
        )
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateScaffold() {
        // pageCount reads the snapshot list, so adding or removing pages changes the pager's size;
        // initialPage only sets the starting page when the state is first created.
        val pagerState = rememberPagerState(initialPage = initialPage) { pages.size }

        LaunchedEffect(viewModel.sideEffects) {
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    is ZenvaTraPagerEffect.ScrollToPage -> pagerState.animateScrollToPage(effect.page)
                }
            }
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { CreateTopBar(pagerState) },
            bottomBar = { }
        ) {
            CreateBody(pagerState)
        }
    }
}
