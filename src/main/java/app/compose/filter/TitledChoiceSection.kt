/*
 * Draws a choice prompt in which a Box stacks a background column holding a full-width image under
 * a centered column with the title and buttons. budgetValue goes straight to painterResource, so
 * it must be a drawable resource id. isNudged picks between a two-button row and a single button.
 * Every button only forwards to a callback and keeps no state of its own, so the caller decides
 * what each tap changes.
 */
package app.compose.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.filter.NudgeType
import app.ui.compose3.PretendardText as BaseAnnotatedText
import app.ui.compose3.PretendardText as BaseText
import app.ui.extension.clickable as safeClickable
import app.theme.AppColors
import app.theme.appTypography

/**
 * Full-width image section with the [title] centered over it. When [isNudged] is true,
 * a "no (change manually)" button calls [onSkip] and a "yes" button passes [nudge] to
 * [onNudgeChange]; otherwise a single "select" button calls [onSkip].
 */
@Composable
fun TitledChoiceSection(
    isNudged: Boolean,
    nudge: NudgeType?,
    title: String,
    budgetValue: Int,
    onNudgeChange: (NudgeType?) -> Unit,
    onSkip: () -> Unit,
) {
    // Box children draw in order, so the image column is painted first and the text column
    // overlays it.
    Box {
        // This column normally sets the section's height: its background and vertical padding wrap
        // the image, while the overlay column is only aligned to the Box center.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.SectionBackground)
                .padding(top = 5.dp, bottom = 20.dp),
        ) {
            // FillWidth scales the image to the full width and keeps its aspect ratio, so the
            // height follows the drawable's proportions. The empty contentDescription gives the
            // image no spoken label.
            Image(
                painter = painterResource(budgetValue),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // The 10 dp horizontal padding keeps the title and buttons off the image edges.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BaseText(
                text = title,
                style = appTypography.body1.copy(
                    color = AppColors.Primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.5.sp,
                ),
            )
            // In the nudged branch, nudge is handed to onNudgeChange as given, null included.
            if (isNudged) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The "no" label is an AnnotatedString so its two parts can differ: the first
                    // part is primary-colored and semibold, and the parenthesized part uses the
                    // secondary text color. Both parts are 12 sp.
                    val noLabel = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = AppColors.Primary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        ) {
                            append("\uc544\ub2c8\uc694 ")
                        }
                        withStyle(SpanStyle(color = AppColors.TextSecondary, fontSize = 12.sp)) {
                            append("(\uc9c1\uc811 \ubcc0\uacbd)")
                        }
                    }
                    // The outer padding leaves 16 dp above the pill and a 6 dp gap before the
                    // "yes" button. The inner padding after background sizes the rounded pill
                    // around the text.
                    BaseAnnotatedText(
                        text = noLabel,
                        modifier = Modifier
                            .padding(top = 16.dp, end = 6.dp)
                            .background(AppColors.ButtonBackground, RoundedCornerShape(24.dp))
                            .padding(horizontal = 12.dp, vertical = 6.5.dp)
                            .safeClickable { onSkip() },
                    )
                    // "yes" starts from body2, while the single "select" button starts from body1,
                    // so the two pill styles differ in base typography.
                    BaseText(
                        text = "\ub124",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .background(AppColors.Primary, RoundedCornerShape(24.dp))
                            .padding(horizontal = 12.dp, vertical = 6.5.dp)
                            .safeClickable { onNudgeChange(nudge) },
                        style = appTypography.body2.copy(
                            color = AppColors.OnPrimary,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                        ),
                    )
                }
            } else {
                // This button calls onSkip, the same callback as the nudged "no" button, so the
                // caller gets no signal of which branch was tapped.
                BaseText(
                    text = "\uc120\ud0dd\ud558\uae30",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .background(AppColors.Primary, RoundedCornerShape(24.dp))
                        .padding(horizontal = 12.dp, vertical = 6.5.dp)
                        .safeClickable { onSkip() },
                    style = appTypography.body1.copy(
                        color = AppColors.OnPrimary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
        }
    }
}
