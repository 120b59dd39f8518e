package app.epoxy

import androidx.core.view.isVisible
import kr.co.quavorix.brandi_app.databinding.DeliveryTypeBinding

/**
 * The counterpart of DeliveryTypeUpdater for a row with a delivery message: shows the container,
 * the type icon and the type text with the message, and hides the normal delivery label.
 */
class DeliveryTypeUpdater2(private val binding: DeliveryTypeBinding, private val message: String?) : Runnable {
    override fun run() {
        with(binding) {
            tdlDeliveryType.isVisible = true

            with(tvDeliveryType) {
                text = message
                isVisible = true
            }
            with(ivDeliveryType) {
                isVisible = true
            }

            with(tvNormalDeliveryType) {
                isVisible = false
            }
        }
    }
}
