/*
 * Ignores its argument and returns the IntRef's current element, so later writes to the ref are
 * seen.
 */
package app.dialog.filter

import kotlin.jvm.internal.Ref

class RefValueGetter(val value: Ref.IntRef) : Function1<Int, Int> {
    override fun invoke(p1: Int) = value.element
}
