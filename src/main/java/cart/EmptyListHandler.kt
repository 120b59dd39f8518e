/*
 * A list-update function that ignores the old handler list and always returns an empty one, so the
 * list it is applied to is cleared.
 */
package cart

import kotlin.jvm.functions.Function1

internal class EmptyListHandler : Function1<List<app.base3.list.AddItemHandler<*>>, List<app.base3.list.AddItemHandler<*>>> {
    override fun invoke(oldList: List<app.base3.list.AddItemHandler<*>>): List<app.base3.list.AddItemHandler<*>> {
        return emptyList()
    }
}
