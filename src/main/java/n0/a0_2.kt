package n0

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

class a0_2(
    val g: l3_2,
    val h: TextStyle,
    val i: Int,
    val j: Int,
    val k: g3_2,
    val l: TextFieldValue,
    val m: VisualTransformation,
    val n: Modifier,
    val o: Modifier,
    val p: Modifier,
    val q: Modifier,
    val r: k0.d_2,
    val s: p0.f1_2,
    val t: Boolean,
    val u: Boolean,
    val v: (TextLayoutResult) -> Unit,
    val w: q2.z_2,
    val x: androidx.compose.ui.unit.Density
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // composer.skipping is consulted only when the changed bits under mask 0xb equal exactly 2.
        // Otherwise the content is always rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = this.g
            val minHeight = (state.g.value as y2.g_2).a
            val sizedModifier = Modifier.heightIn(min = minHeight.dp)
            val inspectorInfo = d2.w2_2.a_6
            val decorated = androidx.compose.ui.c_2.a(sizedModifier, inspectorInfo, f1_2(i, j, h))
            val stateScope = z_2(state)
            val scroller = this.k
            val orientation = scroller.e.value as c0.r0_2
            val value = this.l
            val selection = value.b
            TextRange.c
            // Offset that moved since the previous selection, packed as start in the high and end in the low 32 bits.
            var cursorOffset = (selection shr 32).toInt()
            val previousSelection = scroller.d
            // Example: previous selection (5, 5) and new selection (5, 9). The start is unchanged
            // and the end differs, so cursorOffset is 9. If both ends match, TextRange.e decides.
            if (cursorOffset == (previousSelection shr 32).toInt()) {
                cursorOffset = (selection and 0xffffffffL).toInt()
                if (cursorOffset == (0xffffffffL and previousSelection).toInt()) {
                    cursorOffset = TextRange.e(selection)
                }
            }
            // This is stored only after the comparison. Storing it earlier would make both ends
            // always match.
            scroller.d = value.b
            val transformed = r3_2.a(m, value.a)
            // Orientation ordinal 0 uses s3_2 and ordinal 1 uses g1_2. Any other ordinal throws.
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
                composableLambda(composer, -363167407, true, y_2(s, state, t, u, v, value, w, x, j)),
                composer,
                48
            )
        }
    }
}
