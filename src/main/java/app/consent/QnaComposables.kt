/*
 * Holds two fixed lazy-list item bodies: a header made of a thick divider followed by the question
 * type title, and a block of guidance text.
 */
package app.consent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Divider
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import com.brandicorp.brandi3.R
import androidx.compose.ui.text.font.FontWeight

internal object QnaComposables {
    /**
     * Arguments are passed by position as modifier, color and thickness, which gives an 8dp thick
     * divider with 20dp above and below it. The title under it is indented 18dp.
     */
    val qnaTypeItemContent: @Composable LazyItemScope.() -> Unit = {
        Divider(
            Modifier.padding(vertical = 20.dp).fillMaxWidth(),
            AppColors.sectionDivider,
            8.dp,
        )
        PretendardText(
            text = stringResource(R.string.qna_type),
            modifier = Modifier.padding(start = 18.dp),
             style = AppTypography.title.copy(
                color = AppColors.titleText,
                fontWeight = FontWeight.Bold,
            ))
    }

    /**
     * Uses 20dp padding on both sides, 2dp more than the title's indent, plus a 12dp gap on top
     * and a fixed 18sp line height for text that wraps.
     */
    val qnaWriteInfoItemContent: @Composable LazyItemScope.() -> Unit = {
        PretendardText(
            text = stringResource(R.string.qna_write_info),
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
             style = AppTypography.body.copy(
                color = AppColors.guideText,
            ),
            lineHeight = 18.sp)
    }
}
