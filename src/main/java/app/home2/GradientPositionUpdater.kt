/*
 * Either returns its stored payload (kind 0) or takes the passed coordinates and writes three
 * anchor positions into the payload's AnchorState, each offset from the same origin point, and
 * then returns Unit.
 */
package app.home2

import anchor.AnchorState
import com.google.crypto.tink.shaded.protobuf.l1_2

class GradientPositionUpdater(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 ignores the argument and returns the payload unchanged.
            0 -> payload
            else -> {
                val holder = payload as AnchorState
                // Both casts throw if the payload or argument has another type, so callers using a
                // non-zero kind must pass exactly these types.
                val coordinates = value as a2.q_2
                val bounds = a2.r_2.d(coordinates).g(coordinates, true)
                val origin = coordinates.U(m1.d_2.b)
                // Divisor shared by the centre's horizontal offset and the edges' vertical
                // offsets; the centre's vertical offset divides by 3 instead.
                val half = 2f
                // Anchor near the top centre of the measured bounds.
                holder.anchors.center.setValue(
                    m1.d_2(m1.d_2.h(origin, l1_2.a(bounds.d() / half, bounds.c() / 3)))
                )
                val anchors = holder.anchors
                // Anchors at the vertical middle of the left and right edges.
                anchors.start.setValue(
                    m1.d_2(m1.d_2.h(origin, l1_2.a(0.0f, bounds.c() / half)))
                )
                anchors.end.setValue(
                    m1.d_2(m1.d_2.h(origin, l1_2.a(bounds.d(), bounds.c() / half)))
                )
                Unit
            }
        }
}
