/*
 * Draws the search screen's fixed title; SearchPreviews calls TitleContent() directly, which runs
 * invoke.
 */
package app.weather.search

import androidx.compose.runtime.Composable
import app.compose.lambda.TitleText

object TitleContent {
    @Composable
    operator fun invoke() {
        TitleText(titleText = "주소 검색")
    }
}
