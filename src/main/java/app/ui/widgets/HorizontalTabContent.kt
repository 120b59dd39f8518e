/*
 * Lays out one home tab from a padded modifier plus a measurer, a constraint scope and a boolean
 * state. Each of the last three is stored in the composer, so later passes reuse them. i1_2.c
 * turns these into a measure policy and a change callback. y_2.a then emits the layout with
 * semantics from SemanticsApplier and a HomeTabContent body that shares the same scope and
 * callback.
 */
package app.ui.widgets

import app.animation.r0_2
import a2.l0_2
import a2.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.facebook.imagepipeline.producers.i1_2
import e3.a0_2
import f0.t_2
import j0.p0_2
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomePagerScreen
import u0.g1_2
import u0.s3_2

class HorizontalTabContent(
    private val pagerState: p0_2,
    private val index: Int,
    private val tabsHolder: HomePagerScreen) : (t_2, Composer, Int) -> Unit {
    override fun invoke(receiver: t_2, p2: Composer, p3: Int) {
        // For p3 = 16 the mask gives 16, and a skipping composer jumps to the group end; p3 = 17
        // gives 17, and the tab is drawn.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val scope = androidx.compose.foundation.layout.g_2.j(
                Modifier,
                5.0f,
                0.0f,
                5.0f,
                0.0f,
                10
            ).then(androidx.compose.foundation.layout.h_2.c)
            var rememberedMeasurer = r0_2.a(-270267587, -3687241, p2)
            if (rememberedMeasurer == Composer.Empty) {
                rememberedMeasurer = a0_2()
                p2.updateRememberedValue(rememberedMeasurer)
            }
            // Each remembered value has its own group, and every start needs its matching end or
            // the composer's slots fall out of step.
            p2.endReplaceableGroup()
            val measurer = rememberedMeasurer as a0_2
            p2.startReplaceableGroup(-3687241)
            var rememberedScope = p2.rememberedValue()
            if (rememberedScope == Composer.Empty) {
                rememberedScope = e3.p_2()
                p2.updateRememberedValue(rememberedScope)
            }
            p2.endReplaceableGroup()
            val constraintSet = rememberedScope as e3.p_2
            p2.startReplaceableGroup(-3687241)
            var remeasureState = p2.rememberedValue()
            if (remeasureState == Composer.Empty) {
                // Created once, with an initial value of false.
                remeasureState = k1.o_2.e(false, s3_2.a)
                p2.updateRememberedValue(remeasureState)
            }
            p2.endReplaceableGroup()
            val measureResult = i1_2.c(constraintSet, remeasureState as g1_2<Boolean>, measurer, p2)
            // The pair is split by position: first comes the measure policy, second the callback
            // passed to HomeTabContent.
            val measurePolicy = measureResult.first as l0_2
            val onChanged = measureResult.second as () -> Unit
            y_2.a(
                i2.o_2.a(
                    scope,
                    false,
                    SemanticsApplier(measurer)
                ),
                c1.b_2.b(
                    p2,
                    -819894182,
                    HomeTabContent(
                        constraintSet,
                        onChanged,
                        pagerState,
                        index,
                        tabsHolder
                    )
                ),
                measurePolicy,
                p2,
                0x30
            )
            p2.endReplaceableGroup()
        }
    }
}
