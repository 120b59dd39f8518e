package app.epoxy

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteTopBinding

/**
 * Singleton binding factory: invoking it delegates to the generated bind for an item view.
 */
object PaymentCompleteTopBinder : (View) -> EpoxyItemPaymentCompleteTopBinding by EpoxyItemPaymentCompleteTopBinding::bind
