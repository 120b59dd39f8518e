/*
 * Holds two callbacks chosen by kind. Kind 0 sets the target flag once a text layout runs past two
 * lines and never clears it. Any other kind ignores arg and returns the target as a TodayDataBean.
 */
package app.compose.filter

import androidx.compose.ui.text.TextLayoutResult
import response.HomeData

class ShowMoreLambda(private val kind: Int, private val target: Any) :
    (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
        val showFooter = target as androidx.compose.runtime.MutableState<Boolean>
        val layoutResult = arg as TextLayoutResult
        if (layoutResult.lineCount > 2) {
            showFooter.value = true
        }
        Unit
    }
            else -> target as HomeData.TodayDataBean
        }
    }
}
