/*
 * Holds two reusable composable lambdas, each rendering a one-line label made of two styled spans:
 * a fixed prefix, then a value taken from the lambda's argument. Both share the base label style,
 * secondary text color and 3dp top padding. They differ only in the prefix, how the value is
 * formatted and the value's color.
 */
package app.attendance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.PriceFormatter
import app.ui.compose3.PretendardFontFamily
import app.ui.compose3.PretendardText
import app.theme.AppTypography as AppTheme

internal object AttendanceContentLambdas {
    /**
     * The AnimatedContentScope receiver matches AnimatedContent's content parameter, so this
     * lambda can be passed straight in and each new count animates in. The scope itself is not
     * otherwise used.
     */
    val dateLabelContent: @Composable AnimatedContentScope.(Int) -> Unit = { attendanceCount ->
        PretendardText(
            text = buildAnnotatedString {
                withStyle(
                    AppTheme.labelStyle.copy(
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.Normal,
                        fontFamily = PretendardFontFamily
                    ).toSpanStyle()
                ) {
                    append("출석일 ")
                }
                // Unlike the prefix span, this span sets no fontWeight, so the count keeps
                // labelStyle's own weight in the same secondary color.
                withStyle(
                    AppTheme.labelStyle.copy(
                        color = AppColors.textSecondary,
                        fontFamily = PretendardFontFamily
                    ).toSpanStyle()
                ) {
                    // The comma and space are appended after the count and animate together with
                    // it.
                    append("${attendanceCount}회, ")
                }
            },
            style = AppTheme.labelStyle.copy(
                color = AppColors.textSecondary
            ),
            modifier = Modifier.padding(top = 3.dp)
        )
    }

    val pointsLabelContent: @Composable AnimatedContentScope.(Int?) -> Unit = { points ->
        PretendardText(
            text = buildAnnotatedString {
                withStyle(
                    AppTheme.labelStyle.copy(
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.Normal,
                        fontFamily = PretendardFontFamily
                    ).toSpanStyle()
                ) {
                    append("받은 포인트 ")
                }
                // The value uses pointHighlight, so the amount stands out against the
                // secondary-colored prefix.
                withStyle(
                    AppTheme.labelStyle.copy(
                        color = AppColors.pointHighlight,
                        fontFamily = PretendardFontFamily
                    ).toSpanStyle()
                ) {
                    // A null points value is shown as 0 rather than left blank; formatting is
                    // delegated to PriceFormatter.getMoneyWon.
                    append(PriceFormatter.getMoneyWon(points ?: 0))
                }
            },
            style = AppTheme.labelStyle.copy(
                color = AppColors.textSecondary
            ),
            modifier = Modifier.padding(top = 3.dp)
        )
    }
}
