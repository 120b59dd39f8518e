/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package app.topbar

import kotlin.Unit

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
