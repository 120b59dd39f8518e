/*
 * Forwards a dial type and phone number as a StartActivityAction through the host events of its
 * bound CustomerCenterActions; DialCallAction sends the same action with fixed values.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl

class ReportEventFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (DialType, String) -> Unit {
    override fun invoke(dialType: DialType, phoneNumber: String) {
        val actions = receiver as CustomerCenterActions
        actions.host.events.send(MyPageAction.ExternalAction.StartActivityAction(dialType = dialType, phoneNumber = phoneNumber))
    }
}
