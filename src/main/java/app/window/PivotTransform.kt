package app.window

import color.ColorUtils
import colorspace.ColorSpaces
import graphics.ColorScheme

object PivotTransform {
    /**
     * Black at 30% alpha in sRGB, so blending over a colour darkens it.
     */
    val pivotOffset = ColorUtils
        .fromComponents(0f, 0f, 0f, 0.3f, ColorSpaces.sRgb)

    // Blends the translucent black pivot colour over the given colour
    val offsetTranslator = { scheme: ColorScheme ->

        val pivotColorBlend = ColorUtils.blend(pivotOffset, scheme.value)

        ColorScheme(pivotColorBlend)
    }
}
