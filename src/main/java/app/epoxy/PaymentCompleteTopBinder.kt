package app.epoxy

import android.view.View
import app.databinding.EpoxyItemPaymentCompleteTopBinding

/**
 * Singleton binding factory: invoking it delegates to the generated bind for an item view.
 */
object PaymentCompleteTopBinder : (View) -> EpoxyItemPaymentCompleteTopBinding by EpoxyItemPaymentCompleteTopBinding::bind
