/*
 * Wraps one of two callbacks behind a single function type, chosen by which constructor built it:
 * kind 0 returns one less than the value a ContentRenderer resolves for its state's count, and
 * kind 1 only type-checks its area and event and reports false.
 */
package app.callbacks2

import app.editor.EditorActionEvent
import app.host.InputAreaHost
import kr.co.fenlerex.core.widget.input.BdsInputArea

class InputActionHandler : (Any?) -> Any? {
    val kind: Int
    val expressionValue: Any

    constructor(m: InputAreaHost, area: BdsInputArea) {
        this.kind = 1
        this.expressionValue = area
    }

    constructor(expressionValue: ContentRenderer) {
        this.kind = 0
        this.expressionValue = expressionValue
    }

    /**
     * The casts run before any result is produced, so a non-Int argument in kind 0, or a
     * non-EditorActionEvent in kind 1, throws ClassCastException. For example, if resolve returns
     * 5, kind 0 returns 4.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val renderer = expressionValue as ContentRenderer
                p1 as Int
                (renderer.resolve(renderer.state.count) as Number).toInt() - 1
            }
            else -> {
                expressionValue as BdsInputArea
                p1 as EditorActionEvent
                false
            }
        }
    }
}
