/*
 * Runnable that puts a delivery-type row into its normal-delivery state by showing the container
 * and the normal-delivery text and hiding the type text and icon. It only sets visibility, so
 * repeated runs give the same result.
 */
package app.epoxy

import androidx.core.view.isVisible
import kr.co.quavorix.brandi_app.databinding.DeliveryTypeBinding

class DeliveryTypeUpdater(private val binding: DeliveryTypeBinding): Runnable {
    override fun run() {
        with(binding) {
            tdlDeliveryType.isVisible = true

            with(tvDeliveryType) {
                isVisible = false
            }
            with(ivDeliveryType) {
                isVisible = false
            }

            with(tvNormalDeliveryType) {
                isVisible = true
            }
        }
    }
}
