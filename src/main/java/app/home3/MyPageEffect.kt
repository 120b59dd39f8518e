/*
 * My Page effects: an empty one, a no-op, or starting an activity with a DialType and number.
 */
package app.home3

import app.base.ui.Tagged

sealed class MyPageEffect : Tagged {
    object EmptyEffect : MyPageEffect()
    data class StartActivityEffect(
        val type: DialType,
        val dialNum: String
    ) : MyPageEffect()
    class NoopEffect : MyPageEffect()
}
