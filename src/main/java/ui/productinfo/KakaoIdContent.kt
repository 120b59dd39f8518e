/*
 * Shows the KakaoTalk ID text in a NoticeDialog titled 카카오톡 ID. Its action is an ActionListener
 * built with 1 and the screen.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.compose.actions.ActionListener
import app.notice.NoticeDialog

class KakaoIdContent(
    private val text: String,
    private val screen: ProductInfoScreen
) {
    @Composable
    fun Content() {
        val kakaoAction = ActionListener(1, screen)
        NoticeDialog("카카오톡 ID", text, kakaoAction)
    }
}
