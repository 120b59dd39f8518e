/*
 * Copies the text shown in the holder's account number view to the system clipboard under a fixed
 * label, then shows a confirmation snackbar through the holder's own context.
 */
package app.epoxy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.showContextSnackbar
import kr.co.quavorix.brandi_app.RootApplication
import app.databinding.BankAccountHolder

class CopyAccountIdAction(
    val holder: BankAccountHolder
): () -> Unit {
    override fun invoke() {
        val title = "카카오톡 아이디"
        val text = holder.accountNumberText.text.toString()

        val clipData = ClipData.newPlainText(title, text)
        val clipboard = RootApplication.instance?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        holder.root.context.showContextSnackbar("판매자의 카톡 ID가 복사 되었습니다.")
    }

}
