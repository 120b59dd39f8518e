/*
 * Places a layer near the drag position. It sets it.l from whether a size is stored, sets x
 * centred on position, and sets y lifted above position. Both offsets are clamped to
 * DragState.containerBounds.
 */
package app.bookmark.folder

class GraphicsLayerUpdater(
    val position: Long,
    val isDragging: Boolean,
    val viewModel: DragState,
    val offsetState: u0.g1_2<y2.n_2>
) : (n1.g4_2) -> Unit {
    override fun invoke(it: n1.g4_2) {
        val sizeState: u0.p3_2<y2.n_2> = offsetState
        // isEmpty compares the packed size with 0L. it.l gets 0 then, and 0.9 otherwise.
        val isEmpty = y2.n_2.a(sizeState.value.a, 0L)
        var yResult = 0.0f

        // 알파 효과
        it.l(if (isEmpty) 0.0f else 0.9f)

        // The packed size has width in its high 32 bits and height in its low 32 bits. For
        // position (200, 500) and size 100x40, x is 200-50=150 and y is 500-48=452.
        var xScretch = m1.d_2.d(position) - (sizeState.value.a shr 32).toInt() / 2
        var yScretch = m1.d_2.e(position) - (sizeState.value.a and 0xffffffffL).toInt() * 1.2f

        if (isDragging) {
            val dragBounds = viewModel.containerBounds.value
            // While dragging, y moves up by about 0.08 of the container's c(); with no bounds it
            // stays unchanged.
            yScretch -= (dragBounds?.c() ?: 0.0f) * 0.07999998f
        }

        // 최대 제한
        val xBounds = viewModel.containerBounds.value
        val maxScretch = (xBounds?.d() ?: 0.0f) - (sizeState.value.a shr 32).toInt()
        val yBounds = viewModel.containerBounds.value
        val maxYScretch = (yBounds?.c() ?: 0.0f) - (0xffffffffL and sizeState.value.a).toInt() * 1.2f

        // x ends within 0..maxScretch. Because the lower check is negated, a NaN x also becomes 0.
        if (xScretch > maxScretch) {
            xScretch = maxScretch
        } else if (!(xScretch > 0.0f)) {
            xScretch = 0.0f
        }
        it.q(xScretch)

        // y starts at 0 and takes yScretch only when it is positive. A value at or below 0, or
        // NaN, leaves 0.
        if (yScretch > maxYScretch) {
            yResult = maxYScretch
        } else if (yScretch > 0.0f) {
            yResult = yScretch
        }
        it.i(yResult)
    }
}
