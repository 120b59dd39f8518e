/*
 * Renders the given address text inside a NoticeDialog titled 주소, with no button action.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.notice.NoticeDialog

class AddressContent(
    private val text: String
) {
    @Composable
    fun Content() {
        NoticeDialog("주소", text)
    }
}
