/*
 * Adapts a function reference to a no-argument callback: kind 0 invokes it as ChangeBooleanRef
 * with true, and any other kind invokes it as OnCloseFunction.
 */
package app.tooltip

import app.page.best.ChangeBooleanRef
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnCloseFunction

class CallbackAction(val callback: FunctionReferenceImpl, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (callback as ChangeBooleanRef).invoke(true)
            else -> (callback as OnCloseFunction).invoke()
        }
    }
}
