/*
 * Zero-argument callback that casts its bound receiver to CustomerCenterActions and sends
 * SettingEvent through that object's host events.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl

class ReportClickFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as CustomerCenterActions).host.events.send(MyPageAction.ExternalAction.SettingEvent)
    }
}
