package app.order.actions

import androidx.compose.ui.text.input.TextFieldValue

class DefaultStateFunction1(
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 returns Unit; any other kind builds a new empty TextFieldValue on each call,
        // ignoring p1.
        when (kind) {
            0 -> return Unit
            else -> return TextFieldValue()
        }
    }
}
