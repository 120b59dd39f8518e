package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.coupon3.FilterViewModel
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.ComposeExtensions

/**
 * Tappable label shown beside the search field. It runs CancelSearchAction with the same keyboard
 * controller, focus manager and view model that the field uses.
 */
class SearchFieldContent(
    private val onDone: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val viewModel: FilterViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The 2 dp end padding and vertical centring are part of the tap target passed to
        // clickable.
        val root = ComposeExtensions.clickable(
            modifier = Modifier.padding(
                end = 2.dp,
            ).then(VerticalAlignElement(Alignment.CenterVertically)),
            action = CancelSearchAction(this.onDone, this.focusManager, this.viewModel),
        )
        PretendardText.Text(
            modifier = root,
            text = "취소",
            textStyle = AppTheme.bodyText.copy(
                color = AppColors.subTextColor,
            ),
        )
    }
}
