/*
 * Returns a value chosen by the fixed id: 0 gives true, 1 checks whether a bottom sheet value is
 * Hidden, 2 builds a 200 ms cross-fade, and any other id gives a new empty map.
 */
package app.store.coupon

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material.ModalBottomSheetValue

class CouponStateMapper(private val id: Int) {
    operator fun invoke(arg: Any): Any {
        return when (id) {
            0 -> true
            // For id 1, an argument that is not a ModalBottomSheetValue throws ClassCastException.
            1 -> { val sheetValue = arg as ModalBottomSheetValue
                sheetValue == ModalBottomSheetValue.Hidden
            }
            2 -> fadeIn(tween(200, easing = LinearOutSlowInEasing)) togetherWith
                fadeOut(tween(200, easing = FastOutSlowInEasing))
            else -> mutableMapOf<String, Any>()
        }
    }
}
