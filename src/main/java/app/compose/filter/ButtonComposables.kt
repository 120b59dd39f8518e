/*
 * Provides two small text composables for the filter UI: an underlined link-style reselect button
 * and a compact section label with fixed padding and an 11sp font.
 */
package app.compose.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as customClickable
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun ReselectButton(modifier: Modifier, onClick: () -> Unit) {
    val style = AppTypography.linkTextStyle.copy(
        color = AppColors.linkText,
        textDecoration = TextDecoration.Underline
    )
    // Keyed on onClick, so the wrapper lambda is recreated only when a new callback arrives, which
    // keeps the modifier stable across recompositions.
    val clickAction = remember(onClick) {
        { onClick() }
    }
    PretendardText(text = "다시 선택", modifier = modifier.customClickable(onClick = clickAction), style = style)
}

@Composable
fun SectionTitle(title: String) {
    // Top and bottom padding differ (3dp vs 1.5dp), while horizontal padding is zero.
    PretendardText(
        text = title, modifier = Modifier.padding(
            start = 0.dp,
            top = 3.dp,
            end = 0.dp,
            bottom = 1.5.dp
        ),
        style = AppTypography.labelTextStyle.copy(
            color = AppColors.labelText,
            fontSize = 11.sp
        )
    )
}
