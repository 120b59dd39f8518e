/*
 * Steps a value toward state.g() every 10 ms, refreshing the bar position after each step, then
 * writes final values and calls onExpanded.
 */
package app.topbar

import app.topbar.b_2
import kotlin.Unit
import kotlinx.coroutines.delay

suspend fun ExpandCoroutine(
    state: b_2,
    collapsedExpandedMoveValue: Float,
    onExpanded: () -> Unit
) {
    // If this range runs out first, or is empty, the function returns without ever calling
    // onExpanded.
    for (i in state.n().toInt()..state.g().toInt()) {
        val offset = state.b() + collapsedExpandedMoveValue
        if (offset.compareTo(state.g()) >= 0) {
            state.h(state.g())
            state.f(state.c())
            state.j(false)
            state.l(3)
            TopBarUtils.updateState(state)
            onExpanded()
            return
        }
        if (offset.compareTo(state.g()) < 0) {
            state.f(offset)
            TopBarUtils.updateState(state)
            delay(10)
        }
    }
}
