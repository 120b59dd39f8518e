/*
 * Renders the given title string through NoticeText.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.notice.NoticeText

class TitleContent(
    private val title: String
) {
    @Composable
    fun Content() {
        NoticeText(title)
    }
}
