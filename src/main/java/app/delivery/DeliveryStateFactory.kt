/*
 * Builds an error-dialog event from the String a shared reference holds when invoked.
 */
package app.delivery

import kotlin.jvm.internal.Ref

class DeliveryStateFactory(val source: Ref.ObjectRef<*>) : () -> OrderEvent.ShowErrorDialog {
    override fun invoke(): OrderEvent.ShowErrorDialog {
        return OrderEvent.ShowErrorDialog(null, source.element as String)
    }
}
