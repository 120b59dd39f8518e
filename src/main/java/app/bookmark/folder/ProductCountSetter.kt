/*
 * Function reference bound to a ProductListSheet receiver. It forwards each count to that sheet's
 * view model as a SelectProduct event.
 */
package app.bookmark.folder

import kotlin.jvm.internal.FunctionReferenceImpl

class ProductCountSetter: FunctionReferenceImpl, ((Int) -> Unit) {
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ): super(arity, receiver, owner, name, signature, flags)

    /**
     * Unchecked cast: a receiver that is not a ProductListSheet throws ClassCastException.
     */
    override fun invoke(count: Int) {
        (receiver as ProductListSheet).viewModel.sendEvent(FolderSheetEvent.ProductAction.SelectProduct(count))
    }
}
