/*
 * Dispatches screen callbacks by kind, casting owner to the screen that kind belongs to. Kind 0
 * reacts to a bottom-sheet value change on the exchange/refund screen, and any other kind applies
 * a filter-result Bundle on the Today screen.
 */
package app.refund2

import android.os.Bundle
import androidx.compose.material.ModalBottomSheetValue
import app.base.ui.ScreenHost
import app.filter.ProductFilter
import kotlin.Unit
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayAction
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayScreen
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class DispatchLambda2(
    val owner: ScreenHost,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val screen = owner as ExchangeRefundScreen
            // Yields true only for Hidden, and only then resets the view model's sheet type to
            // NONE so the stored type matches the closed sheet.
            val value = input as ModalBottomSheetValue == ModalBottomSheetValue.Hidden
            if (value) screen.viewModel.send(
                ExchangeRefundAction.InputAction.ChangeBottomSheetType(
                    type = BottomSheetType.NONE
                )
            )
            value
        }
        else -> {
            val screen = owner as TodayScreen
            val bundle = input as Bundle
            // A bundle without isResult set, or with no productFilter parcel, sends nothing and
            // still returns Unit.
            if (bundle.getBoolean("isResult", false)) {
                val result = bundle.getParcelable<ProductFilter>("productFilter")
                if (result != null) {
                    screen.viewModel.send(
                        TodayAction.InputAction.Apply(result)
                    )
                }
            }
            Unit
        }
    }
}
