/*
 * Forwards each argument, together with the a0_2 held since construction, to e3.c0_2.a.
 */
package app.ui.widgets

import e3.a0_2
import i2.c0_2

class SemanticsApplier(private val semanticsState: a0_2) : (c0_2) -> Unit {
    override fun invoke(p1: c0_2) {
        e3.c0_2.a(p1, semanticsState)
    }
}
