/*
 * Dispatches on kind with a single function object. Kind 0 returns the value of a
 * SheetContent.Body.Item model. Any other kind passes a Bundle argument to a stored callback and
 * returns Unit.
 */
package app.bookmark.folder

import android.os.Bundle
import design.UiModel

class BundleCallbackAdapter(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val model = target as UiModel
                arg as FolderItem

                // target must be a SheetContent.Body.Item, or this cast throws ClassCastException.
                return (model as SheetContent.Body.Item).value
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onResult = target as (Bundle) -> Unit
                val bundle = arg as Bundle

                onResult(bundle)

                return Unit
            }
        }
    }
}
