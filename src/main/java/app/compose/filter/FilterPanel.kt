/*
 * Shows a strip of price-increment buttons pinned to the bottom of the enclosing box and raised by
 * offsetY pixels. It builds three fixed buttons and hands them to PriceOptionListContent, together
 * with the caller's onClick and imeAction, and that class draws the row inside the outer Box
 * scope. The strip appears only while a search key is selected and offsetY is positive. It fades
 * in, and when hidden it slides and fades out.
 */
package app.compose.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog.filter.AddAmountHandler
import app.dialog.filter.ImeAction
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import modifiers.appClickable
import org.koin.androidx.compose.getViewModel

@Composable
fun BoxScope.FilterPanel(
    isSelectedSearchKeyIsNotNull: Boolean,
    imeAction: ImeAction,
    offsetY: Int,
    onClick: AddAmountHandler
) {
    val context = LocalContext.current
    val viewModel = getViewModel<MainViewModel>(viewModelStoreOwner = context as ViewModelStoreOwner)
    // The amounts are fixed steps of 1,000, 5,000 and 10,000, and each label and searchKey is
    // paired with its amount here.
    val buttonList = listOf(
        PriceButtonText(
            text = "+ 1천원",
            amount = 1000,
            searchKey = "필터_가격_1천원_click"
        ),
        PriceButtonText(
            text = "+ 5천원",
            amount = 5000,
            searchKey = "필터_가격_5천원_click"
        ),
        PriceButtonText(
            text = "+ 1만원",
            amount = 10000,
            searchKey = "필터_가격_1만원_click"
        )
    )
    // Converts the pixel offset with the current density, e.g. 840 px at density 2.625 becomes 320
    // dp of bottom padding.
    val bottomPadding = with(LocalDensity.current) { offsetY.toDp() }


    Box(
        modifier = Modifier
            .padding(
                bottom = bottomPadding
            )
            .align(Alignment.BottomCenter)
            .appClickable(onClick = remember { PanelClickAction(0) })
    ) {
        // An offsetY of 0 hides the strip even when a search key is selected.
        AnimatedVisibility(
            visible = isSelectedSearchKeyIsNotNull && offsetY > 0,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(55.dp),
            enter = fadeIn(),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 200, easing = FastOutLinearInEasing),
                targetOffsetY = remember { SlideOffsetFunction(0) }
            ) + fadeOut()
        ) {
            // this@Box passes the outer Box scope rather than the animation's scope, so the row's
            // BottomCenter alignment refers to the Box.
            PriceOptionListContent(
                buttonList,
                onClick,
                imeAction
            )(this@Box)
        }


    }
}
