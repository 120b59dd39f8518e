/*
 * Holds a WCAG-style contrast-ratio calculation for Compose colors and a FragmentManager extension
 * that accepts a plain lambda as a fragment result listener.
 */
@file:JvmName("FragmentHelpersKt")

package app.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import kotlin.math.max
import kotlin.math.min

fun calculateContrastRatio(
    foregroundColor: Long,
    opacity: Float,
    backgroundColor: Long,
    additionalBackgroundColor: Long
): Float {
    // The Longs are read as Compose packed Color values (as from Color.value), not as ARGB ints;
    // the foreground gets the given alpha and is flattened over the additional background.
    val adjustedForeground = Color(foregroundColor.toULong()).copy(alpha = opacity).compositeOver(
        Color(additionalBackgroundColor.toULong())
    )
    val effectiveBackground = Color(backgroundColor.toULong()).compositeOver(adjustedForeground)
    val backgroundLuminance = effectiveBackground.luminance() + 0.05f
    val foregroundLuminance = adjustedForeground.luminance() + 0.05f
    // Each luminance gets +0.05 and the larger is divided by the smaller, so the result runs from
    // 1 to 21; white against black gives 1.05 / 0.05 = 21.
    return max(backgroundLuminance, foregroundLuminance) / min(backgroundLuminance, foregroundLuminance)
}

fun FragmentManager.setFragmentResultListener(
    requestKey: String,
    lifecycleOwner: LifecycleOwner,
    listener: (bundle: Bundle) -> Unit
) {
    // The adapter is a FragmentResultListener, so this call resolves to FragmentManager's own
    // member and does not recurse.
    setFragmentResultListener(requestKey, lifecycleOwner, CallbackAdapter(listener))
}
