/*
 * Lazy-list item for the recommendation header: unless the composer can skip, it opens two
 * replaceable groups, sets up a reusable layout node with its measure policy, composition locals
 * and key hash, then draws the divider and title inside it.
 */
package app.search.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.color.Palette
import app.theme.typography.AppTypography
import app.ui.compose3.PretendardText

object TextItemContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Same skip test as SpacerItemContent: 0x51 mask equal to 16 plus skipping.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Column holding a divider and the recommendation title
            p2.startReplaceableGroup(-483455358)
            val measurePolicy = f0.s_2.a(f0.e_2.c, h1.b_2.a_2.m, p2)
            p2.startReplaceableGroup(-1323940314)
            val keyHash = p2.compoundKeyHash
            val localMap = p2.currentCompositionLocalMap
            val factory = c2.e_2.a_2.b_5
            val modifier = Modifier
            val materializer = a2.y_2.b(modifier)
            // With no applier, no node can be made, so it stops with a NullPointerException.
            if (p2.applier == null) {
                u0.h_2.b()
                throw NullPointerException()
            }
            p2.startReusableNode()
            // A node is created only while inserting; on recomposition the existing one is reused.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            u0.u3_2.a(measurePolicy, c2.e_2.a_2.f_4, p2)
            u0.u3_2.a(localMap, c2.e_2.a_2.e_4, p2)
            val setKeyHash = c2.e_2.a_2.i
            // The key hash is passed on only when inserting or when it differs from the remembered
            // value.
            if (p2.inserting || p2.rememberedValue() != keyHash) {
                z.z0_2.a(keyHash, p2, keyHash, setKeyHash)
            }
            q0.z_2.a(0, materializer, u0.u2_2(p2), p2, 2058660585)
            q0.d2_2.a(null, Palette.dividerColor, 8f, 0f, p2, 384, 9)
            // The 16f inset fills three padding arguments, with 20f in the second position.
            val inset = 16f
            PretendardText(
                "이 상품은 어때요?",
                androidx.compose.foundation.layout.g_2.i(modifier, inset, 20f, inset, inset),
                0L, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, null,
                k2.z_2.a(AppTypography.title, Palette.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                false,
                false, p2, 6, 0, 458748,
            )
            q0.h2_2.a(p2)
        }
    }
}
