/*
 * Builds slider semantics as a function applied to a SemanticsPropertyReceiver. It sets Disabled
 * only when rtl is false, then installs SetProgress with a SliderStepSnapper that receives the
 * range, step count, maxFocusScale and both callbacks.
 */
package app.compose.filter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions

/**
 * Slider semantics: marks the node disabled unless [rtl] is set and exposes
 * the set-progress accessibility action.
 */
class SemanticsConfigurator(
    @JvmField val maxFocusScale: Float,
    @JvmField val steps: Int,
    @JvmField val valueRange: ClosedFloatingPointRange<Float>,
    @JvmField val onRelease: () -> Unit,
    @JvmField val onValueChange: (Float) -> Unit,
    @JvmField val rtl: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(sem: SemanticsPropertyReceiver) {
        // Disabled has no false form and its presence alone marks the node, so the rtl case sets
        // nothing.
        if (!rtl) {
            sem[SemanticsProperties.Disabled] = Unit
        }
        // A new snapper is built on every invocation, capturing the current parameter values.
        val snapper = SliderStepSnapper(
            valueRange, steps, maxFocusScale, onValueChange, onRelease,
        )
        // The null label leaves the action without custom text.
        sem[SemanticsActions.SetProgress] =
            AccessibilityAction(null, snapper)
    }
}
