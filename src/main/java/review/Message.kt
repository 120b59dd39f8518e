/*
 * Renders one bulleted notice line as a Row holding a small round dot and the text, in two
 * overloads that differ only in text type and styling. The String overload forces
 * AppColors.textSecondary onto the body style, while the AnnotatedString overload keeps
 * AppTypography.body as is, so its colors come from that style or from the string's own spans.
 */
package review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.AppTypography

/**
 * 글머리 점과 함께 안내 문구를 표시합니다.
 */
@Composable
fun Message(message: String) {
    // Fills the width with 16dp side insets and 8dp below, so stacked messages are spaced by the
    // bottom padding alone; Top alignment keeps the dot beside the first line when the text wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied before size, so the 3dp dot sits 6.5dp down and 6dp before the text;
        // the circle clip makes the rectangular background paint as a round dot.
        Box(
            modifier = Modifier
                .padding(
                    top = 6.5.dp,
                    end = 6.dp
                )
                .align(Alignment.Top)
                .size(3.dp)
                .clip(CircleShape)
                .background(color = AppColors.textSecondary, shape = RectangleShape)
        )
        PretendardText(
            text = message,
            style = AppTypography.body.copy(
                color = AppColors.textSecondary
            )
        )
    }
}

/**
 * 글머리 점과 함께 서식이 있는 안내 문구를 표시합니다.
 */
@Composable
fun Message(text: AnnotatedString) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(
                    top = 6.5.dp,
                    end = 6.dp
                )
                .align(Alignment.Top)
                .size(3.dp)
                .clip(CircleShape)
                .background(color = AppColors.textSecondary, shape = RectangleShape)
        )
        PretendardText(
            text = text,
            style = AppTypography.body
        )
    }
}
