/*
 * Shows the style filter image, cropped to fill the given modifier, and sends
 * MyPageAction.StyleClick on a ripple-free tap. settingsItem2 is overlaid on the image inside a
 * Box. A remembered visibility flag starts false and is set to true only through the callback
 * handed to settingListVisibilityByABType; settingsItem2 receives that flag.
 */
package app.compose.mypage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.model.MyPageAction
import app.model.StyleFilterData
import analytics.payback.NavItem
import app.ui.image.ImageContent
import app.ui.modifier.noRippleClickable

@Composable
fun SelectableList(
    modifier: Modifier,
    data: StyleFilterData,
    onAction: (MyPageAction) -> Unit,
    abType: String?,
    navItem: NavItem?,
    listState: LazyListState
) {
    // remember keeps the flag across recompositions, and nothing shown here resets it to false.
    val isVisible = remember {
        mutableStateOf(false)
    }
    settingListVisibilityByABType(abType, listState) {
        isVisible.value = true
    }
    Box {
        ImageContent(
            url = data.imageUrl ?: "",
            contentDescription = "",
            modifier = modifier.noRippleClickable { onAction(MyPageAction.StyleClick) },
            contentScale = ContentScale.Crop
        )
        settingsItem2(isVisible.value)
    }
}
