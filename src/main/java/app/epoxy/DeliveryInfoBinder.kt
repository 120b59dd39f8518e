/*
 * Turns an inflated View into the order delivery row's binding.
 */
package app.epoxy

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderDeliveryBinding

object DeliveryInfoBinder : (View) -> EpoxyItemOrderDeliveryBinding by EpoxyItemOrderDeliveryBinding::bind
