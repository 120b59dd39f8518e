package app.attendance2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * additionalPoint is a var because setAdditionalPoint changes it in place, while the other fields
 * stay fixed.
 */
data class StampData(
    val centerOffset: IntOffset = IntOffset(0, 0),
    val size: IntSize = IntSize(0, 0),
    val pointText: String = "",
    @JvmField var additionalPoint: Int = 0
) {
    /** All defaults, for Java callers (the primary constructor takes value classes, which Java cannot pass). */
    constructor() : this(IntOffset(0, 0))
}
