package extension

import android.content.Context
import app.ui.extension.DensityUtil

/** dp to whole pixels against this context's display metrics. */
fun Context.dp(dp: Float): Int = DensityUtil.dpToPx(this, dp)

fun Context.DpToPx(dp: Float): Int = DensityUtil.dpToPx(this, dp)

/** Width of the display in pixels. */
fun Context.getDisplayWidth(): Int = DensityUtil.screenWidth(this)
