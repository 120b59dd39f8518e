package app.callbacks3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.compose.ReviewStateTransform
import app.compose.filter.CategoryListSection
import app.compose.filter.ListSection
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as customClickable
import app.ui.unit.textSp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

/** Brings the menu's section to the top of the filter list (through the view model's scroll effect). */
fun SellerFilterViewModel.selectMenu(menu: FilterCategory) {
    dispatch(FilterAction.ScrollToKeyEvent(menu))
}

/** Clears every menu's selection ("전체 초기화"), one reset per listed menu. */
fun SellerFilterViewModel.resetFilter() {
    screenState.useFilterMenuList.get(this).forEach { dispatch(FilterAction.ResetFilterAction.ResetFilter(it)) }
}

/** The menus the view model asks to scroll to, as the filter sheet highlights them. */
val SellerFilterViewModel.menuEvents: Flow<FilterCategory>
    get() = effects.filterIsInstance<FilterEffect.ScrollToKeyEffect>().mapNotNull { it.key as? FilterCategory }

/** The menu whose section is first in the filter list, each time it changes. */
fun FilterRepositoryHolder.visibleMenuFlow(): Flow<FilterCategory> =
    snapshotFlow { firstVisibleItem()?.key as? FilterCategory }.filterNotNull().distinctUntilChanged()

/** Scrolls the filter list so the menu's section is first. */
suspend fun FilterRepositoryHolder.scrollToMenu(menu: FilterCategory) {
    scrollToKey(menu)
}

/**
 * The filter list: one section per listed menu (keyed by the menu, so the menu column can scroll
 * to it; menus other than these three get none), then a spacer as tall as the container is taller
 * than the age section, so the last section can still reach the top.
 */
fun LazyListScope.filterSections(
    screen: FilterScreen,
    state: FilterScreenState,
    sectionSize: MutableState<Size>,
    containerSize: MutableState<Size>,
) {
    state.useFilterMenuList.resolveValue(screen).forEach { menu ->
        when (menu) {
            FilterCategory.RootCategory ->
                item(key = menu, contentType = "RootCategoryBox") { RootCategoryBox(screen, state, menu) }
            FilterCategory.Style ->
                item(key = menu, contentType = "CoordiStyleBox") { CoordiStyleBox(screen, state, menu) }
            FilterCategory.Age ->
                item(key = menu, contentType = "BodyMeasurementsItem") { PhotoSelectionItem(screen, state, menu, sectionSize) }
            else -> {}
        }
    }
    item(key = "bottom Spacer", contentType = "Spacer") { HeightDiffSpacerItem(containerSize, sectionSize) }
}

/** A filter section's grey rounded box with its small title and, while it has a selection, "다시 선택". */
@Composable
private fun FilterSectionBox(title: String, showReselect: Boolean, onReselect: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFFF7F8F9), RoundedCornerShape(16.dp))
            .padding(bottom = 20.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .height(18.dp)
        ) {
            PretendardText(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(color = Color(0xFFB7BBBF), fontSize = 11.textSp, fontWeight = FontWeight(700))
            )
            if (showReselect) {
                PretendardText(
                    text = "다시 선택",
                    modifier = Modifier.align(Alignment.CenterEnd).customClickable(onClick = onReselect),
                    style = TextStyle(
                        color = Color(0xFF989CA1),
                        fontSize = 13.textSp,
                        fontWeight = FontWeight(400),
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
        content()
    }
}

/** The seller type section: a tap selects a type (tapping the selected one clears it). */
@Composable
fun LazyItemScope.RootCategoryBox(screen: FilterScreen, state: FilterScreenState, menu: FilterCategory) {
    val selected = state.selectedRootCategory.resolveValue(screen)
    FilterSectionBox("카테고리", selected != null, { screen.viewModel.dispatch(FilterAction.ResetFilterAction.ResetFilter(menu)) }) {
        CategoryListSection(state.rootCategoryList.resolveValue(screen), selected) { category ->
            screen.viewModel.dispatch(FilterAction.SelectCategoryAction.SelectRootCategory(category))
        }
    }
}

/** The style section: a tap toggles a style. */
@Composable
fun LazyItemScope.CoordiStyleBox(screen: FilterScreen, state: FilterScreenState, menu: FilterCategory) {
    val selectedStyles = state.selectedStyleList.resolveValue(screen)
    FilterSectionBox("스타일", selectedStyles.isNotEmpty(), { screen.viewModel.dispatch(FilterAction.ResetFilterAction.ResetFilter(menu)) }) {
        ListSection(state.styleList.resolveValue(screen), selectedStyles, ReviewStateTransform(1, screen))
    }
}
