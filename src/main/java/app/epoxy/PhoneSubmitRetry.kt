/*
 * Ignores the given text; each call zeroes the holder's request count, enables the SMS request
 * button and resets its rounded background.
 */
package app.epoxy

import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrdererBinding
import com.brandicorp.brandi3.R

class PhoneSubmitRetry(
    private val binding: EpoxyItemOrdererBinding,
    private val viewModel: OrdererEpoxyItemHolder
) : (String) -> Unit {

    override fun invoke(text: String) {

        viewModel.requestCount = 0
        binding.btnRequestSms.isEnabled = true
        binding.btnRequestSms.setBackgroundResource(R.drawable.round_rectangle_000000)
    }
}
