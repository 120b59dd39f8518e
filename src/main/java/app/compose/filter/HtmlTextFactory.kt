/*
 * One-argument action whose behavior depends on type. Type 0 writes focusState.e() into a
 * MutableState target. Type 1 passes a single SelectOption to a ListSelectLambda as a one-item
 * list. Any other type builds a TextView for an alarm message, using the Context argument. Types 0
 * and 1 return Unit, and the last branch returns the TextView.
 */
package app.compose.filter

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import brandi.response.AlarmNotification
import app.option.SelectOption
import com.brandicorp.brandi3.R

class HtmlTextFactory(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (type) {
            0 -> {
                val focused = target as MutableState<Boolean>
                val focusState = argument as FocusState
                focused.value = focusState.e()
                return Unit
            }
            1 -> {
                val onSelect = target as ListSelectLambda
                val item = argument as SelectOption
                onSelect.invoke(listOf(item))
                return Unit
            }
            else -> {
                val data = target as AlarmNotification.MyAlarmData
                val context = argument as Context
                val element = TextView(context)
                val message = data.message
                val sb = StringBuffer()
                // {…} 로 감싼 부분은 검은색 굵은 글씨로 바꾼다
                if (message != null && message.isNotEmpty()) {
                    // Raw newlines would collapse once the text is parsed as HTML, so they are
                    // turned into <br> before scanning.
                    val text = message.replace("\n", "<br>")
                    var start = -1
                    var i = 0
                    // Text between braces is held back and emitted inside a black bold tag. For
                    // example, "a{bc}d" gives "a", then "bc" wrapped in the tag, then "d". Braces
                    // themselves are never copied. A '}' with no open brace is kept as plain text.
                    // An unclosed '{' drops everything after it.
                    while (text.length > i) {
                        val ch = text[i]
                        if (ch == '{') {
                            val next = i + 1
                            if (next < text.length) {
                                start = next
                            }
                        } else if (ch == '}' && start != -1) {
                            sb.append("<font color=\"#000000\"><b>")
                            sb.append(text.substring(start, i))
                            sb.append("</b></font>")
                            start = -1
                        } else if (start == -1) {
                            sb.append(ch)
                        }
                        i++
                    }
                }
                // A null or empty message leaves sb empty, so the view shows no text but is still
                // styled and returned.
                element.text = Html.fromHtml(sb.toString())
                element.textSize = 13.0f
                element.setTextColor(context.getColor(R.color.g900))
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 2dp is converted to pixels and added
                // as extra spacing between lines.
                element.setLineSpacing(TypedValue.applyDimension(1, 2.0f, element.resources.displayMetrics), 1.0f)
                return element
            }
        }
    }
}
