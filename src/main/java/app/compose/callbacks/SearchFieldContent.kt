/*
 * Renders the cancel text shown beside the search field. A click runs a CancelSearchAction built
 * from the keyboard controller, focus manager and view model it was given.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable

class SearchFieldContent(
    private val onDone: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val viewModel: FilterViewModel,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        // clickable comes after the 2dp end padding, so that padding lies outside the tappable
        // area. The text height is wrapped and centred vertically.
        val root = Modifier.padding(
                end = 2.dp,
            ).then(Modifier.wrapContentHeight(Alignment.CenterVertically)).clickable(
            onClick = CancelSearchAction(this.onDone, this.focusManager, this.viewModel),
        )
        // Uses the body text style with only its colour changed to subTextColor.
        PretendardText(
            modifier = root,
            text = "취소",
            style = AppTypography.bodyText.copy(
                color = AppColors.subTextColor,
            ),
        )
    }
}
