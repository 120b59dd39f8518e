/*
 * Callback that ignores its bound receiver and navigates to delivery search with both arguments
 * null; it serves as the order-state section's delivery-search handler.
 */
package app.home3

import app.navigation.NavigationEvent2
import kotlin.jvm.internal.FunctionReferenceImpl

class MyPageInquiryFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        NavigationEvent2.GoToDeliverySearchEvent(null, null).navigate()
    }
}
