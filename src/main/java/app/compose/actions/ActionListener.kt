package app.compose.actions

import android.content.ClipData
import app.base.ui.NavigationEffect2
import ui.productinfo.ProductInfoScreen

/**
 * Click action of the store info screen's Kakao ID dialog: copies the store's Kakao ID to the
 * clipboard through the screen's view model. A store without a Kakao ID copies nothing.
 */
class ActionListener(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        val screen = target as ProductInfoScreen
        val kakaoId = screen.viewModel.sellerInfo.kakaoId ?: return
        screen.viewModel.sendCommonEvent(
            NavigationEffect2.ClipboardEffect.CopyContent(ClipData.newPlainText("카카오톡 ID", kakaoId))
        )
    }
}
