/*
 * Draws one lazy-list row: a 20 dp checkbox image chosen by isSecret and a caption, and the whole
 * row is tappable. The row holds no state; the checkbox flips only when the list builds a new
 * ConsentItem with the value the view model kept.
 */
package app.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import com.brandicorp.brandi3.R

/**
 * The secret-inquiry check row of the Q&A form: a tap sends the opposite of the shown state
 * through [sender], which the view model keeps as isSecret.
 */
class ConsentItem(
    private val sender: BooleanStateSender,
    private val isSecret: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Clickable comes after the padding, so the tap area is the row's content and leaves out
        // its 16 dp side margins and 12 dp top margin.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .noRippleClickable(onClick = { sender(!isSecret) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checked and unchecked drawables swap on isSecret. The image has no content
            // description, so the caption is the row's only text.
            Image(
                painter = painterResource(
                    id = if (isSecret) R.drawable.ic_bds_cb_default_checked else R.drawable.ic_bds_cb_default_un_checked,
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            PretendardText(
                text = stringResource(R.string.can_check_writer),
                modifier = Modifier.padding(start = 6.dp),
                style = AppTypography.body.copy(color = AppColors.textSecondary),
            )
        }
    }
}
