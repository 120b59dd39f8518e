/*
 * Defines two reusable composable lambdas for a history list section. The header lambda draws one
 * full-width row with a bold dark title at the start edge and a small grey note at the end edge.
 * The item lambda, meant to run inside a lazy list item, wraps that same header in a BorderedBox.
 * The box has white fill, a light border on its start, top and end sides, and rounded top corners.
 * The item lambda reads headerComposable only when it runs, so the two properties can be declared
 * in either order.
 */
package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText
import app.ui.components.BorderedBox

/**
 * Each lambda is held as a property of a singleton object, so every caller gets the same lambda
 * instance rather than a new one on each call.
 */
object PageLambdas {
    /** header BorderedBox 영역 시작 **/
    val headerComposable: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
        ) {
            // The title and the note are children of one Box and are placed only by their
            // alignment, not measured side by side in a row.
            PretendardText(
                text = "적립/사용 내역",
                modifier = Modifier
                    .align(Alignment.CenterStart),
                style = TextStyle(
                    color = Color(0xFF202429),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            // The note sits at the end edge, and its text is right-aligned within its own bounds.
            PretendardText(
                text = "최신 12개월 정보만 노출됩니다",
                modifier = Modifier
                    .align(Alignment.CenterEnd),
                style = TextStyle(
                    color = Color(0xFF989CA1),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Right,
                ),
            )
        }
    }

    /** header BorderedBox 영역 끝 **/

    /** item BorderedBox 영역 시작 **/
    val itemComposable: @Composable (LazyItemScope.() -> Unit) = {
        val boxModifier = Modifier
            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth()
            .wrapContentHeight()

        BorderedBox.Content(
            modifier = boxModifier,
            startBorderWidth = 1.5.dp,
            topBorderWidth = 1.5.dp,
            endBorderWidth = 1.5.dp,
            borderColor = Color(0xFFF2F3F5),
            backgroundColor = Color(0xFFFFFFFF),
            topStartRadius = 12.dp,
            topEndRadius = 12.dp,
            content = headerComposable,
        )
    }

    /** item BorderedBox 영역 끝 **/
}
