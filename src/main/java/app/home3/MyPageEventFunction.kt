/*
 * Category callback that sends MyMenuSelected with the chosen category through the screen's
 * events, not through its view model. The bound receiver must be a MyPageScreen or the cast fails.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class MyPageEventFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Category) -> Unit {
    override fun invoke(category: Category) {
        (receiver as MyPageScreen).events.send(MyPageEvent.MyMenuEvent.MyMenuSelected(category = category))
    }
}
