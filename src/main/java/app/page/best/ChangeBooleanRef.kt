package app.page.best

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [CategoryPage.showPopup]: invoking it passes the flag on to the page.
 */
class ChangeBooleanRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Any? {

    override fun invoke(isVisible: Boolean) {
        (receiver as CategoryPage).showPopup(isVisible)
    }
}
