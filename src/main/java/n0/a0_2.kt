/*
 * A Function2 over a composer and change flags. Unless the flags masked with 0xb equal 2 and
 * composer.r() returns true, invoke builds a modifier chain from the constructor values and emits
 * p0.a1_2.a with that modifier and a nested content block. Along the way it works out which offset
 * changed since the previous call, by comparing value.b with the selection stored in k.d. It then
 * passes that offset to a scroll modifier picked by the orientation of k.
 */
package n0

import androidx.compose.ui.Modifier

class a0_2(
    val g: l3_2,
    val h: k2.z_2,
    val i: Int,
    val j: Int,
    val k: g3_2,
    val l: q2.h0_2,
    val m: q2.x0_2,
    val n: Modifier,
    val o: Modifier,
    val p: Modifier,
    val q: Modifier,
    val r: k0.d_2,
    val s: p0.f1_2,
    val t: Boolean,
    val u: Boolean,
    val v: (k2.w_2) -> Unit,
    val w: q2.z_2,
    val x: y2.d_2
) : Function2<u0.k_2, Int, Unit> {

    override fun invoke(composer: u0.k_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            val state = this.g
            val minHeight = (state.g.value as y2.g_2).a
            val sizedModifier = androidx.compose.foundation.layout.h_2.f(Modifier, minHeight, 0.0f, 2)
            val inspectorInfo = d2.w2_2.a_6
            val decorated = androidx.compose.ui.c_2.a(sizedModifier, inspectorInfo, f1_2(i, j, h))
            val stateScope = z_2(state)
            val scroller = this.k
            val orientation = scroller.e.value as c0.r0_2
            val value = this.l
            val selection = value.b
            k2.x_2.c
            // Offset that moved since the previous selection, packed as start in the high and end in the low 32 bits.
            var cursorOffset = (selection shr 32).toInt()
            val previousSelection = scroller.d
            // Example: the previous selection packs (3,3) and the new one (3,7). The starts match,
            // so the end, 7, is taken; the ends differ, so 7 stands. If both halves match,
            // k2.x_2.e(selection) decides the offset.
            if (cursorOffset == (previousSelection shr 32).toInt()) {
                cursorOffset = (selection and 0xffffffffL).toInt()
                if (cursorOffset == (0xffffffffL and previousSelection).toInt()) {
                    cursorOffset = k2.x_2.e(selection)
                }
            }
            // Stored only after the comparison, so the next call compares against this selection.
            scroller.d = value.b
            val transformed = r3_2.a(m, value.a)
            // Ordinal 0 picks s3_2 and ordinal 1 picks g1_2; any other ordinal throws.
            val scrollModifier: Modifier = when (orientation.ordinal) {
                0 -> s3_2(scroller, cursorOffset, transformed, stateScope)
                1 -> g1_2(scroller, cursorOffset, transformed, stateScope)
                else -> throw NoWhenBranchMatchedException()
            }
            val fieldModifier = androidx.compose.foundation.relocation.a_2.a(
                androidx.compose.ui.c_2.a(
                    i7.r0_2.b(decorated).then(scrollModifier).then(n).then(o),
                    inspectorInfo,
                    k3_2(h)
                ).then(p).then(q),
                r
            )
            p0.a1_2.a(
                fieldModifier,
                c1.b_2.b(composer, -363167407, y_2(s, state, t, u, v, value, w, x, j)),
                composer,
                48
            )
        }
    }
}
