/*
 * Builds a filter screen in Compose: a 500dp Scaffold with rounded top corners, a title and reset
 * action on top, an apply button at the bottom, and a body split into a narrow menu column and a
 * LazyColumn of filter sections. The highlighted menu lives in local state. It follows the list's
 * visible section while the user scrolls, and it jumps to a menu when the view model emits on
 * menuEvents, with scroll-driven updates paused until that programmatic scroll ends. Displayed
 * values come from viewModel.screenState, read through resolveValue with this screen. The apply
 * button passes the current selections to filterApplyAction.
 */
package app.callbacks3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import androidx.compose.foundation.lazy.LazyColumn
import app.base.list.rememberFilterRepositoryHolder
import logging.AppLogger
import app.ui.extension.clickable as appClickable
import analytics.payback.PaybackComponent
import kotlinx.coroutines.launch
import app.compose.callbacks.FilterApplyAction
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText as AppText
import app.base.ui.state

/**
 * The category given here is sent to viewModel.selectMenu once the content is first composed. When
 * filterApplyAction is null, tapping the apply button does nothing.
 */
class FilterScreen(
    val category: FilterCategory?,
    val viewModel: SellerFilterViewModel,
    tracker: PaybackComponent,
    val filterApplyAction: FilterApplyAction?
) : BaseComposeScreen() {

    /**
     * Draws one 46dp-high menu row whose whole width is tappable and calls dispatch. The text
     * colour depends on selected. The dot appears when showCheck is true, and its 18dp bottom
     * padding lifts it above the text's vertical centre.
     */
    @Composable
    fun renderChip(text: String, selected: Boolean, showCheck: Boolean, dispatch: DispatchActionFunction) = Row(
        Modifier
            .fillMaxWidth()
            .height(46.dp)
            .appClickable { dispatch() }
    ) {
        val textColor = when (selected) {
            true -> Color(color = 4280296489)
            false -> Color(color = 4290231231)
        }
        AppText(
            text,
            Modifier.align(Alignment.CenterVertically),
            style = TextStyle(color = textColor, fontSize = 16.sp, fontWeight = FontWeight(700))
        )
        if (showCheck) Box(
            Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 2.dp, bottom = 18.dp)
                .width(5.dp)
                .height(5.dp)
                .background(Color(4294910011), RoundedCornerShape(99.dp))
        )
    }

    /**
     * The base screen receives the view model itself as its navigator.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        val state = viewModel.screenState
        val listState = rememberFilterRepositoryHolder()
        // true while the selected menu follows the list's scroll position
        val syncSelection = remember { mutableStateOf(true) }
        val selectedMenu = remember { mutableStateOf<FilterCategory?>(null) }

        // Keyed on listState, so collection restarts if a different holder is returned.
        // Scroll-reported menus are dropped while syncSelection is false, so they cannot override
        // a tapped highlight mid-scroll.
        LaunchedEffect(listState) {
            listState.visibleMenuFlow().collect { menu ->
                if (syncSelection.value) selectedMenu.value = menu
            }
        }

        // This scope belongs to the composition, so scrolls launched from it are cancelled when
        // the screen leaves composition.
        val scope = rememberCoroutineScope()

        // Tap-driven highlight. Syncing is switched off before the scroll starts and back on once
        // scrollToMenu returns or is cancelled. The highlight is set first so it changes immediately rather
        // than after the scroll.
        LaunchedEffect(viewModel.effects) {
            viewModel.menuEvents.collect { menu ->
                syncSelection.value = false
                selectedMenu.value = menu
                // Running the scroll in its own coroutine keeps the collect loop free to receive
                // the next menu event while the scroll is still running.
                scope.launch {
                    try {
                        listState.scrollToMenu(menu)
                    } finally {
                        syncSelection.value = true
                    }
                }
            }
        }

        // Runs again only when category changes. A null category sends no initial selection.
        LaunchedEffect(category) {
            if (category != null) viewModel.selectMenu(category)
        }

        // Updated with the Box's size on every layout pass. It is passed to filterSections
        // together with sectionSize.
        val containerSize = remember { mutableStateOf(Size.Zero) }

        Box(
            Modifier
                .background(AppColors.white)
                .onGloballyPositioned { containerSize.value = it.size.toSize() }
        ) {
            Row(Modifier.fillMaxSize()) {
                Column(
                    Modifier
                        .width(100.dp)
                        .fillMaxHeight()
                        .padding(start = 16.dp)
                ) {
                    // Each menu maps to a label, whether it equals the current highlight, and
                    // whether it has any active choice, which is a non-null root category or a
                    // non-empty style or age list. Any other menu value still renders a tappable
                    // chip, but its label is empty and it never shows as selected or checked.
                    state.useFilterMenuList.resolveValue(this@FilterScreen).forEach { menu ->
                        val (text, selected, showCheck) = when (menu) {
                            FilterCategory.RootCategory -> Triple(
                                "카테고리",
                                selectedMenu.value == FilterCategory.RootCategory,
                                state.selectedRootCategory.resolveValue(this@FilterScreen) != null
                            )

                            FilterCategory.Style -> Triple(
                                "스타일",
                                selectedMenu.value == FilterCategory.Style,
                                state.selectedStyleList.resolveValue(this@FilterScreen).isNotEmpty()
                            )

                            FilterCategory.Age -> Triple(
                                "연령",
                                selectedMenu.value == FilterCategory.Age,
                                state.selectedAgeList.resolveValue(this@FilterScreen).isNotEmpty()
                            )

                            else -> Triple("", false, false)
                        }
                        // The chip stores a DispatchActionFunction built from this screen and the
                        // menu, and invokes it when tapped.
                        renderChip(text, selected, showCheck, dispatch = DispatchActionFunction(this@FilterScreen, menu))
                    }
                }
                // Remembered inside the Row, so it starts at Size.Zero and persists only while
                // this Row stays in composition.
                val sectionSize = remember { mutableStateOf(Size.Zero) }
                // It uses the same holder that visibleMenuFlow reads from and scrollToMenu drives.
                // User scrolling here therefore feeds the highlight, and menu events move this
                // list.
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(end = 16.dp),
                    listState.listState
                ) {
                    filterSections(this@FilterScreen, state, sectionSize, containerSize)
                }
            }
        }
    }

    @Composable
    override fun MainContent() {
        // The sheet height is fixed at 500dp. The body below subtracts only the bottom bar's
        // height.
        val state = viewModel.screenState
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(AppColors.white),
            topBar = {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 18.dp, top = 24.dp, end = 24.dp)
                ) {
                    AppText(
                        "필터",
                        Modifier.align(Alignment.CenterStart),
                        style = TextStyle(color = Color(4280296489), fontSize = 20.sp, fontWeight = FontWeight(700))
                    )
                    Row(Modifier.align(Alignment.CenterEnd)) {
                        // The icon and the text below it use the same isUseFilter check to pick
                        // the active or inactive colour.
                        val resetColor = if (state.isUseFilter.resolveValue(this@FilterScreen)) AppColors.resetActive else AppColors.resetInactive
                        Image(
                            painter = painterResource(R.drawable.ic_reset_line_r_gray80),
                            contentDescription = "전체 초기화 버튼",
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(resetColor)
                        )
                        // Only this text calls viewModel.resetFilter. The icon beside it has no
                        // click handler.
                        AppText(
                            "전체 초기화",
                            Modifier
                                .padding(start = 2.dp)
                                .appClickable { viewModel.resetFilter() },
                            style = AppTypography.body.copy(
                                color = if (state.isUseFilter.resolveValue(this@FilterScreen)) AppColors.resetActive else AppColors.resetInactive,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }
            },
            bottomBar = {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(68.dp)
                        .background(Color.White)
                ) {
                    // Drawn first, so it sits at the top edge of the 68dp bar, above the button
                    // row.
                    Divider(color = AppColors.divider, thickness = 1.dp)
                    Row(
                        Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp, end = 16.dp)
                    ) {
                        // The root category, style list and age list are read at tap time, not at
                        // composition time. With a null filterApplyAction, the ?. call skips the
                        // invocation.
                        Box(
                            Modifier
                                .align(Alignment.CenterVertically)
                                .fillMaxWidth()
                                .height(52.dp)
                                .background(Color(4280296489), RoundedCornerShape(8.dp))
                                .appClickable { filterApplyAction?.invoke(state.selectedRootCategory.resolveValue(this@FilterScreen), state.selectedStyleList.resolveValue(this@FilterScreen), state.selectedAgeList.resolveValue(this@FilterScreen)) },
                            contentAlignment = Alignment.Center
                        ) {
                            // The label text comes from state rather than a fixed string.
                            AppText(
                                state.confirmButtonText.resolveValue(this@FilterScreen),
                                style = TextStyle(
                                    color = Color(4294967295),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        ) { innerPadding ->
            AppLogger.d(innerPadding.toString())
            // The 68dp bottom padding equals the bottom bar's height, so the content ends at the
            // bar's top edge and is not drawn under it.
            Box(
                Modifier
                    .padding(bottom = 68.dp)
                    .fillMaxSize()
            ) {
                composeContent()
            }
        }
    }
}
