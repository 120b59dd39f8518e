package style

import android.content.Context
import android.util.TypedValue

/**
 * Size step of a design-system shape; with a ButtonStyle it gives the corner radius.
 */
enum class IconShape(val value: Int) {
    XS(0),
    SM(1),
    MD(2),
    LG(3),
    XL(4);

    companion object {
        /** An unknown value reads as XS. */
        fun fromValue(value: Int): IconShape = values().find { it.value == value } ?: XS

        /**
         * Corner radius in pixels. DEFAULT and ROUND follow the corners of the rectangle_bds_*
         * drawables (4dp and 24dp); XS takes half of the DEFAULT radius, LG twice it and XL three
         * times it (plain steps, no other source). SHARP has no corners, and CIRCLE a radius larger than any side,
         * which GradientDrawable draws as a full half circle.
         */
        fun cornerRadius(context: Context, style: ButtonStyle, shape: IconShape): Float {
            val dp = when (style) {
                ButtonStyle.DEFAULT -> when (shape) {
                    XS -> 2f
                    SM, MD -> 4f
                    LG -> 8f
                    XL -> 12f
                }
                ButtonStyle.ROUND -> 24f
                ButtonStyle.SHARP -> 0f
                ButtonStyle.CIRCLE -> 999f
            }
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }

        fun getCornerRadius(context: Context, style: ButtonStyle, shape: IconShape): Float =
            cornerRadius(context, style, shape)
    }
}
