/*
 * Builds plain-text ClipData from the stored text on each call and hands it only to the optional
 * callback.
 */
package app.orders

import android.content.ClipData

class ClipCopyAction(
    private val clipText: String?,
    private val onCopied: ((ClipData) -> Unit)?,
) : (() -> Unit) {
    override fun invoke() {
        val clip = ClipData.newPlainText("계좌번호", clipText)
        onCopied?.invoke(clip)
    }
}
