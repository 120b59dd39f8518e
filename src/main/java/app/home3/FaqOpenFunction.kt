/*
 * Callback for order-state selection: it casts its bound receiver to MyPageScreen and sends
 * OrderStateMenuSelected with the position to the screen's view model.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class FaqOpenFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int, String) -> Any? {
    /**
     * The label argument is ignored. A receiver that is not a MyPageScreen makes the cast throw
     * ClassCastException.
     */
    override fun invoke(position: Int, label: String) {
        val screen = receiver as MyPageScreen
        screen.viewModel.sendEvent(MyPageEvent.MyMenuEvent.OrderStateMenuSelected(position))
    }
}
