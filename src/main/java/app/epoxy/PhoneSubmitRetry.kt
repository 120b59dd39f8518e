package app.epoxy

import app.databinding.OrdererItemBinding
import com.brandicorp.brandi3.R

class PhoneSubmitRetry(
    private val binding: OrdererItemBinding,
    private val viewModel: PhoneViewModel
) : (String) -> Unit {

    /**
     * Text is ignored; any call resets the request count and re-enables the SMS button.
     */
    override fun invoke(text: String) {

        viewModel.requestCount = 0
        binding.btnRequestSms.isEnabled = true
        binding.btnRequestSms.setBackgroundResource(R.drawable.round_rectangle_000000)
    }
}
