/*
 * Provides a pill-shaped label chip and a selectable list that renders each item with that chip by
 * default. SelectableItemList forwards its data and callbacks to SelectableList. For each item it
 * wraps the item slot in a clickable modifier using the click handler SelectableList supplies, and
 * passes the item, its selection state and the label function through.
 */
@file:JvmName("LabelComposables")

package app.category3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import app.theme.AppColors
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.clickable
import app.ui.components.SelectableList
import app.ui.compose3.PretendardText as AppText
import app.theme.AppTheme

/**
 * Draws one value as a 32dp-high pill. When selected, the fill is the accent color and the text is
 * onAccent in medium weight. Otherwise the fill is the surface color and the text uses textColor
 * in light weight.
 */
@Composable
fun <T> ShowLabel(
    modifier: Modifier,
    value: T,
    selected: Boolean,
    enabled: Boolean,
    backgroundColor: Color,
    textColor: Color,
    transform: ((T) -> String?)?,
) {
    val sizedModifier =
        modifier
            .padding(start = 4.dp, end = 4.dp)
            .height(32.dp)
    // A 9999dp radius is clamped to half the height, so the 32dp chip gets 16dp fully rounded
    // ends.
    Row(
        modifier =
        // The outline is only drawn when enabled; its color follows the selection.
        (if (enabled) {
            // The backgroundColor parameter is only used as the unselected border color; the fill
            // never uses it.
            sizedModifier.border(
                1.dp,
                if (selected) AppColors.accent else backgroundColor,
                RoundedCornerShape(9999.dp),
            )
        } else {
            sizedModifier
        }).background(
            if (selected) AppColors.accent else AppColors.surface,
            RoundedCornerShape(9999.dp),
        ),
    ) {
        // A null transform or a null result falls back to toString, so a null value shows as the
        // text null.
        AppText(
            text = transform?.invoke(value) ?: value.toString(),
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(start = 12.dp, end = 12.dp),
            textAlign = TextAlign.Center,
            style =
            AppTheme.typography.body.copy(
                color = if (selected) AppColors.onAccent else textColor,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Light,
            ),
        )
    }
}

@Composable
fun <T> SelectableItemList(
    title: String? = null,
    listState: LazyListState = rememberLazyListState(),
    itemList: ImmutableList<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
    options: FilterRepositoryHolder? = null,
    enabled: Boolean = true,
    closeOnSelect: Boolean = true,
    scrollToSelected: Boolean = true,
    itemLabel: ((T) -> String)? = null,
    bordered: Boolean = true,
    borderColor: Color = AppColors.outline,
    textColor: Color = AppColors.textSecondary,
    itemContent: @Composable (Modifier, T, Boolean, ((T) -> String)?) -> Unit = { itemModifier, item, selected, label ->
        ShowLabel(itemModifier, item, selected, bordered, borderColor, textColor, label)
    },
) {
    // The flags are passed on under other names: enabled becomes showStartSpacer, closeOnSelect
    // becomes showEndSpacer and scrollToSelected becomes showDivider. bordered never reaches
    // SelectableList; through the default itemContent, it only decides whether ShowLabel draws its
    // outline.
    SelectableList(
        key = title.orEmpty(),
        actionCallback = listState,
        itemList = itemList,
        selectedValue = selectedItem,
        onSelectListener = onItemSelected,
        filterRepository = options,
        showStartSpacer = enabled,
        showEndSpacer = closeOnSelect,
        showDivider = scrollToSelected,
    ) { item, selected, onClick ->
        itemContent(Modifier.clickable(onClick = onClick), item, selected, itemLabel)
    }
}
