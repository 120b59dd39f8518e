/*
 * Shows the contact text in a NoticeDialog titled 연락처. The dialog's action opens the
 * call-the-seller confirm dialog.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.notice.NoticeDialog

class ContactContent(
    private val text: String,
    private val screen: ProductInfoScreen
) {
    @Composable
    fun Content() {
        val callAction = CallSellerDialogAction(screen)
        NoticeDialog("연락처", text, callAction)
    }
}
