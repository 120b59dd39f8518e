/*
 * Holds fixed composable slots for the trash screen: the top bar's back button, a one-line notice
 * row and a blank block. They are stored as values, so each lambda is created once with the object
 * and shared by every caller. TrashScreen passes topBarContent as the first slot of its top bar.
 */
package app.product.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.BackButton
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import com.brandicorp.brandi3.R

object TrashScreenContents {
    val topBarContent: @Composable () -> Unit = {
        BackButton()
    }
    /**
     * The row is 48dp tall with 14dp top and bottom padding, leaving 20dp for the text line. It
     * has a 16dp start inset and no end padding. It runs in a LazyItemScope, so it is placed as a
     * lazy list item.
     */
    val storeNoticeContent: @Composable (LazyItemScope.() -> Unit) = {
        val modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = 16.dp, top = 14.dp, bottom = 14.dp)
        PretendardText(
            text = stringResource(R.string.trash_store_30days),
            modifier = modifier,
            style = AppTypography.noticeTextStyle.copy(color = AppColors.noticeTextColor)
        )
    }
    /**
     * A full-width block 100dp tall, filled with the screen's background colour, so it shows as
     * empty space between list items.
     */
    val dividerContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(AppColors.backgroundColor, RectangleShape)
        )
    }
}
