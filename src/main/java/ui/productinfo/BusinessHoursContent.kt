/*
 * Renders the given business hours text inside a NoticeDialog titled 영업시간, with no button action.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.notice.NoticeDialog

class BusinessHoursContent(
    private val text: String
) {
    @Composable
    fun Content() {
        NoticeDialog("영업시간", text)
    }
}
