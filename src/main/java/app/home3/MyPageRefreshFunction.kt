/*
 * Callback that casts its bound receiver to MyPageScreen and passes it to MyPageScreen.refresh;
 * the notice list receives it as its callback.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class MyPageRefreshFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        MyPageScreen.refresh(receiver as MyPageScreen)
    }
}
