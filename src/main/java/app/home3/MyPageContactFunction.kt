/*
 * Zero-argument callback that casts its bound receiver to MyPageScreen and sends MenuDismiss
 * through the view model; in the my-page list it serves as the greeting row's click handler.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class MyPageContactFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (receiver as MyPageScreen).viewModel.sendEvent(MyPageEvent.MyMenuEvent.MenuDismiss)
    }
}
