/*
 * Runs one of two actions chosen by kind: 0 calls target as a no-argument function and returns
 * Unit, and any other kind reads target as a FilterRepositoryHolder and returns listState.i() as a
 * Float.
 */
package app.ui.extension

import app.ui.filter.FilterRepositoryHolder

class ThunkFunction(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val holder = target as FilterRepositoryHolder
                val items = holder.listState.j().f() as Iterable<g0.p_2>
                // The outcome of this lookup is not used.
                items.any { it.key == "FirstItemKey" }
                return holder.listState.i().toFloat()
            }
        }
    }

}
