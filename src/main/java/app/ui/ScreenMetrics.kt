/*
 * Converts between dp and pixels and reports the screen width and height. Every lookup goes
 * through the RootApplication, which is resolved from Koin on first use. On API 30 and later the
 * width subtracts system bar insets. The height adds a tall status bar back onto the display
 * height.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.math.roundToInt

object ScreenMetrics : KoinComponent {
    @JvmStatic
    fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        var result = displayMetrics.heightPixels
        var resourceId = app.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusHeight = if(resourceId > 0) {
            app.resources.getDimensionPixelSize(resourceId)
        } else 0

        // 24dp is converted at the current density. At density 2.0 the threshold is 48px, so a
        // 50px status bar adds 49px, while a 40px one adds nothing.
        if(statusHeight > 24f.dpToPx()) {
            result += statusHeight - 1
        }

        return result
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        val wm: WindowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30+ the insets are taken ignoring visibility, so hidden bars still count. For
        // example, bounds 2400 wide with a 126px right bar give 2274.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = wm.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            return windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp.dpToPx()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.toFloat().dpToPx()

    /** dp to whole pixels, under the name the payment tiles use. */
    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dp.dpToPx()

    val Float.dpToPx: Int
        get() = dpToPx()

    /**
     * The JVM name avoids a clash with the member dpToPx(dp: Float), which would otherwise compile
     * to the same signature.
     */
    @JvmName("floatDpToPx")
    fun Float.dpToPx() : Int {
        // applyDimension multiplies by density, then rounding gives whole pixels. For example,
        // 10dp at density 2.625 is 26.25, which rounds to 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, app.resources.displayMetrics).roundToInt()
    }

    fun Float.pxToInt() : Int {
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this only rounds to
        // the nearest int: 12.6 becomes 13.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, this, app.resources.displayMetrics).roundToInt()
    }

    /** A length in pixels, as the pixel count the display gives it (see pxToInt). */
    fun scalePx(px: Int): Int = px.toFloat().pxToInt()

    private val app by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RootApplication>() }
}
