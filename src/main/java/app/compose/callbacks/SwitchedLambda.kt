/*
 * Picks its work from kind. Kind 0 returns the held SearchTextChanged value, kind 1 stores the
 * root position of the given layout's origin into an Offset state, and any other kind returns the
 * held CouponModels item list.
 */
package app.compose.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import brandi.response.CouponModels

class SwitchedLambda(
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> (target as SearchAction.SearchTextChanged).value
        else -> {
            when (this.kind) {
                1 -> {
                    val positionState = target as MutableState<Offset>
                    (p1 as LayoutCoordinates).localToRoot(Offset.Zero).also { value -> positionState.value = value }
                    // Kind 1 returns Unit; the position only lands in positionState.
                    Unit
                }

                else -> (target as CouponModels).itemList
            }
        }
    }
}
