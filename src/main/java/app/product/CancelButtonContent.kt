/*
 * Renders the cancel label of the search bar inside an AnimatedVisibility and ignores the
 * visibility scope it receives. The label has 10 dp end padding, and a tap runs a
 * CancelClickHandler. That handler is built from the keyboard controller, the focus manager, the
 * cancel callback and the clear callback, so one click can reach all four.
 */
package app.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import storedetail.CancelSearchRef
import app.search.SearchRef
import app.ui.compose3.PretendardText
import app.ui.modifier.appClickable
import app.theme.AppColors
import app.ui.theme.AppTypography
import f0.t1_2

class CancelButtonContent(
    private val keywordState : SoftwareKeyboardController?,
    private val focusManager : FocusManager,
    private val onSearch : CancelSearchRef,
    private val onClear : SearchRef
) {

    @Composable
    operator fun invoke(ctx: AnimatedVisibilityScope) {
        // A new CancelClickHandler is created on every recomposition with the current arguments.
        // keywordState can be null, because LocalSoftwareKeyboardController may provide no
        // controller.
        PretendardText(
            "취소",
            t1_2.a(Modifier.padding(end = 10.dp), Alignment.CenterVertically)
                .appClickable(onClick = CancelClickHandler(keywordState, focusManager, onSearch, onClear)),
            style = AppTypography.label.copy(color = AppColors.cancelText)
        )
    }
}
