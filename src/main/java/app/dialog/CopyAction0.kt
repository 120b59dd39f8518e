/*
 * Dispatches by registryIndex. Index 0 dismisses a dialog, index 1 copies an account number to the
 * clipboard and confirms it with a message, and any other index returns the coupon pager's page
 * count as an Int.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import app.databinding.AccountNumberBinding
import app.epoxy.ValueHolder
import app.epoxy.PaymentCompleteExpandValueEpoxyItemBase
import app.util.showMessage
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerScreen

class CopyAction0(
    val registryIndex: Int,
    val target: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (registryIndex) {
            0 -> {
                (target as BottomDialog).dismiss()
                return Unit
            }
            1 -> {
                val holder: ValueHolder = target as PaymentCompleteExpandValueEpoxyItemBase.Holder
                val clipData = ClipData.newPlainText(
                    "\uacc4\uc88c\ubc88\ud638",
                    (holder.getBinding() as AccountNumberBinding).tvAccountNumber.text.toString(),
                )
                val appContext = RootApplication.appContext
                // A null application context, or a service that is not a ClipboardManager, leaves
                // manager null. In that case both the copy and the message are skipped.
                val systemService = appContext?.getSystemService("clipboard")
                val manager = systemService as? ClipboardManager
                if (manager != null) {
                    manager.setPrimaryClip(clipData)
                    // The message is shown with the account number view's own context, and only
                    // after the clip has been set.
                    val context = (holder.getBinding() as AccountNumberBinding).tvAccountNumber.context
                    showMessage(context, "\uacc4\uc88c\ubc88\ud638\uac00 \ubcf5\uc0ac\ub418\uc5c8\uc2b5\ub2c8\ub2e4")
                }
                return Unit
            }
            else -> return (target as CouponPagerScreen).pages.size
        }
    }
}
