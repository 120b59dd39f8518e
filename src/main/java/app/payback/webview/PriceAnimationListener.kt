/*
 * Writes each frame's animated value into `priceView` as a formatted price.
 */
package app.payback.webview

import android.animation.ValueAnimator
import android.widget.TextView
import price.PriceFormatter
import strings.NumberParser2
import strings.StringReplacer

class PriceAnimationListener(
    val priceView: TextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var currentAnimCount = animation.animatedValue.toString()
        // Strips the "원" suffix and the thousands commas, so a value like "1,200원" becomes "1200"
        // before parsing.
        currentAnimCount = StringReplacer.replace(currentAnimCount, "원", "")
        currentAnimCount = StringReplacer.replace(currentAnimCount, ",", "")

        val animatedInt = NumberParser2.toIntOrNull(currentAnimCount)

        // If the text does not parse as an Int, `setText(null)` clears the view instead of showing
        // a stale price.
        priceView.setText(animatedInt?.let(PriceFormatter::format))
    }
}
