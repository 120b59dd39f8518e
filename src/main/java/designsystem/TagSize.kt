package designsystem

import android.content.Context
import android.util.TypedValue

/**
 * Size step of a tag; with a TagRadiusType it gives the corner radius.
 */
enum class TagSize {
    SM;

    companion object {
        /**
         * Corner radius in pixels: 2dp for DEFAULT, a pill (half of a small tag's height) for
         * ROUND, none for SHARP. Plain values, no other source.
         */
        fun getCornerRadius(context: Context, radiusType: TagRadiusType, size: TagSize): Float {
            val dp = when (radiusType) {
                TagRadiusType.DEFAULT -> 2f
                TagRadiusType.ROUND -> 12f
                TagRadiusType.SHARP -> 0f
            }
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }
    }
}
