/*
 * Holds a slider's selected range and tick fractions as observable state, with equality based on
 * their current values.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SliderPositions(
    initialRange: ClosedFloatingPointRange<Float> = 0f..1f,
    initialTickFractions: FloatArray = floatArrayOf()
) {
    val range: MutableState<ClosedFloatingPointRange<Float>> = mutableStateOf(initialRange)
    val tickFractions: MutableState<FloatArray> = mutableStateOf(initialTickFractions)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderPositions) return false

        if (range.value != other.range.value) return false
        // Arrays are compared by content, not by reference.
        if (!tickFractions.value.contentEquals(other.tickFractions.value)) return false

        return true
    }

    override fun hashCode(): Int {
        // Reads the current state values, so the hash changes whenever the range or tick fractions
        // are set.
        var result = range.value.hashCode()
        result = 31 * result + tickFractions.value.contentHashCode()
        return result
    }
}
