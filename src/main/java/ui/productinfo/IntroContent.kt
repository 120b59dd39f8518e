/*
 * Renders the given introduction text inside a NoticeDialog titled 소개, with no button action.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.notice.NoticeDialog

class IntroContent(
    private val text: String
) {
    @Composable
    fun Content() {
        NoticeDialog("소개", text)
    }
}
