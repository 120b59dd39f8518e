package app.search.result

import app.notice3.NoticeType

internal class SelectorFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        if (kind == 0) {
            // Input must be an Int; the result is always 1
            input as Int
            return 1
        }
        // Any kind other than 0 needs a NoticeType input, else ClassCastException.
        return (input as NoticeType).value
    }
}
