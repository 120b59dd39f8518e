package app.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.color.ColorUtils
import app.theme.ColorScheme
import kotlin.math.max
import kotlin.math.min

fun calculateContrastRatio(
    foregroundColor: Long,
    opacity: Float,
    backgroundColor: Long,
    additionalBackgroundColor: Long
): Float {
    val adjustedForeground = ColorUtils.compositeOver(
        ColorScheme.withAlpha(opacity, foregroundColor),
        additionalBackgroundColor
    )
    val effectiveBackground = ColorUtils.compositeOver(backgroundColor, adjustedForeground)
    val luminance1 = ColorUtils.luminance(effectiveBackground) + 0.05f
    val luminance2 = ColorUtils.luminance(adjustedForeground) + 0.05f
    // Larger over smaller keeps the ratio within 1..21; luminances 1 and 0 give 1.05 / 0.05 = 21.
    return max(luminance1, luminance2) / min(luminance1, luminance2)
}

fun FragmentManager.setFragmentResultListener(
    requestKey: String,
    lifecycleOwner: LifecycleOwner,
    listener: (bundle: Bundle) -> Unit
) {
    // CallbackAdapter casts its target back to this lambda and calls it with the bundle.
    setFragmentResultListener(requestKey, lifecycleOwner, CallbackAdapter(listener))
}
