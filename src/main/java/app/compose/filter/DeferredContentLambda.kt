/*
 * Wraps a deferred composable call as a two-argument function. Each constructor overload fixes the
 * mode and stores its arguments in shared fields. Later, invoke casts the fields back to their
 * original types and calls the matching composable, taking the Composer from its first argument.
 * The file-level suppression lets this code reference members the compiler would otherwise treat
 * as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.tab.TextFilterList
import app.compose.ReviewStateTransform
import kotlinx.collections.immutable.ImmutableList

/**
 * Re-invokes one of two composables with the captured arguments.
 */
class DeferredContentLambda private constructor(
    private val mode: Int,
    private val items: List<*>,
    private val source: Any?,
    private val label: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Selects mode 0, which keeps the list and the ReviewStateTransform for ListSection.
     */
    constructor(items: List<*>, source: List<*>, label: ReviewStateTransform, changed: Int) :
        this(0, items, source, label)

    /**
     * Selects mode 1, which stores the callback in the source field; it is cast back to Function1
     * on invoke.
     */
    constructor(items: ImmutableList<*>, onValueChange: Function1<*, *>, label: String, changed: Int) :
        this(1, items, onValueChange, label)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            // Mode 0 calls ListSection with changed flags from updateChangedFlags(73). Every other
            // mode calls TextFilterList with updateChangedFlags(1).
            0 -> ListSection(
                items,
                source as List<*>,
                label as ReviewStateTransform,
                p1 as Composer,
                updateChangedFlags(73),
            )
            else -> TextFilterList(
                items as ImmutableList<*>,
                source as Function1<*, *>,
                label as String,
                p1 as Composer,
                updateChangedFlags(1),
            )
        }
        return Unit
    }
}
