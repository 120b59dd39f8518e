package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.base.ui.ActionLambda
import app.coupon3.FilterViewModel
import app.ui.extension.ComposeExtensions
import com.brandicorp.brandi3.R

class ClearIconVisibility(
    private val viewModel: FilterViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Clear icon for the search field. A tap runs ActionLambda kind 1 on the view model. A
        // null contentDescription marks it as decorative, so accessibility services do not
        // announce it.
        Image(
            painter = painterResource(R.drawable.ic_inputclear_fill_r),
            contentDescription = null,
            modifier =
                ComposeExtensions.clickable(
                    modifier = VerticalAlignElement(Alignment.CenterVertically),
                    action =
                        ActionLambda(
                            kind = 1,
                            viewModel = this.viewModel,
                        ),
                ),
        )
    }
}
