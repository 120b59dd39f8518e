/*
 * Draws the outlined, pill-shaped button that the empty lists show. Its height is a shared
 * constant, and EmptyFooter reserves that same height, so empty states with and without the button
 * line up.
 */
package app.ui.button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

/** Height of ShoppingButton, which EmptyFooter keeps free where the button is left out. */
val ShoppingButtonHeight = 40.dp

/**
 * The outlined "go see products" button of the empty lists.
 */
@Composable
fun ShoppingButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so any outer padding it adds sits outside the border. The
    // border and click area cover the whole 40dp pill before the 20dp inner padding applies.
    // wrapContentHeight then centres the single line of text vertically inside the fixed height.
    PretendardText(
        text = stringResource(R.string.go_to_product_button),
        modifier = modifier
            .height(ShoppingButtonHeight)
            .border(1.dp, AppColors.LightGray, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp)
            .wrapContentHeight(),
        style = AppTheme.typography.Label.copy(color = AppColors.TextPrimary, textAlign = TextAlign.Center),
    )
}
