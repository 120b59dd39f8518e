/*
 * Draws the clear icon that sits inside an animated-visibility block. A click builds an
 * ActionLambda with kind 1 and the filter view model, then runs it at once.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.base.ui.ActionLambda
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

/**
 * Holds only the view model, so each instance can be passed as the content lambda of
 * AnimatedVisibility.
 */
class ClearIconVisibility(
    private val viewModel: FilterViewModel,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        // wrapContentHeight with CenterVertically keeps the icon at its own height and centres it
        // in the space the parent gives.
        Image(
            painter = painterResource(R.drawable.ic_inputclear_fill_r),
            contentDescription = null,
            modifier =
                Modifier.wrapContentHeight(Alignment.CenterVertically).clickable(
                    onClick = {
                        ActionLambda(
                            1,
                            this.viewModel,
                        ).invoke()
                    },
                ),
        )
    }
}
