/*
 * Drag callback that consumes each pointer change and overwrites the shared float ref with the
 * latest value.
 */
package app.compose.filter

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class PointerValueUpdater(
    private val valueRef: Ref.FloatRef,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(pointerInput: PointerInputChange, newValue: Float) {
        pointerInput.consume()
        valueRef.element = newValue
    }

}
