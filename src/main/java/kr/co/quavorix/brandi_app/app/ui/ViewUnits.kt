package kr.co.quavorix.brandi_app.app.ui

import android.content.res.Resources
import android.text.Spanned
import android.util.TypedValue
import app.ui.PriceFormatter
import kotlin.math.roundToInt

/** dp to whole pixels on the device's display, for view paddings (16f.dp). */
val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).roundToInt()

/** A price with its unit, as the product cells show it: 12000 -> "12,000원". */
fun Int.toFormatCurrency(): String = PriceFormatter.formatPrice(this)

/** Text with HTML styling (bold, colour) rendered for a TextView. */
fun String.toStyledText(): Spanned = PriceFormatter.fromHtml(this)
