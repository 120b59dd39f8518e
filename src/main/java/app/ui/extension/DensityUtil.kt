/*
 * Pixel answers come from displayMetrics, and the dp width comes from the configuration.
 */
package app.ui.extension

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Size conversions against the display metrics of the given context.
 */
object DensityUtil {
    fun dpToPx(context: Context, dp: Float): Int {
        // 10dp at density 2.75 is 27.5px, which roundToInt makes 28.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
    }

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Already in dp, so no density conversion.
     */
    fun getScreenWidthDp(context: Context): Int = context.resources.configuration.screenWidthDp
}
