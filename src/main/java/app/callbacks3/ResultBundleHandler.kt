/*
 * A function object whose behaviour is fixed by the constructor that built it. The no-argument
 * form casts its input to ItemData and returns null. The screen form reads a Bundle and emits a
 * result event when it is flagged.
 */
package app.callbacks3

import android.os.Bundle
import app.navigation.UiEvent
import brandi.response.ItemData
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class ResultBundleHandler private constructor(private val type: Int) : (Any?) -> Any? {

    constructor() : this(0)

    constructor(screen: ExchangeRefundScreen) : this(1)

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                value as ItemData
                return null
            }

            else -> {
                val bundle = value as Bundle
                // A missing key defaults to false, so no event is emitted.
                if (bundle.getBoolean("isResult", false)) {
                    UiEvent.ResultEvent().emit()
                }
                return Unit
            }
        }
    }
}
