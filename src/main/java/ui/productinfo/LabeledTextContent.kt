/*
 * Notice dialog with a title and body text supplied by the caller and no action.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.notice.NoticeDialog

class LabeledTextContent(
    private val label: String,
    private val value: String,
) {
    @Composable
    fun Content() {
        NoticeDialog(label, value)
    }
}
