package app.epoxy

import app.base.ui.ViewBindingHolder
import app.compose.ui.AgreementAction
import app.event.ActionDispatcher
import app.order2.OrderControllerFunction2
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.OrderAgreeGuestBinding

/**
 * Holder of the order consent row that AgreementItem binds. Each check toggles itself, writes the
 * new state to agreementCache, tells consentCallback which consent changed, then updateState
 * brings the all-check in line with the three single checks.
 */
class ConsentViewModel : ViewBindingHolder<OrderAgreeGuestBinding>(OrderAgreeGuestBinding::bind) {

    enum class ConsentType {
        ALL,
        TERMS,
        PRIVACY_COLLECT,
        THIRD_PARTY
    }

    var title: String? = null

    lateinit var consentCallback: OrderControllerFunction2

    @JvmField
    var agreementCache: AgreementItem.ItemCache? = null

    override fun initView() {
        binding.allCheck.postDelayedAction(1000) { AgreementAction(this, 1, binding).invoke() }
        binding.termsCheck.postDelayedAction(1000) { ActionDispatcher(binding, 1, this).invoke() }
        binding.privacyCheck.postDelayedAction(1000, PrivacyCollectToggleListener(binding, this))
        binding.thirdPartyCheck.postDelayedAction(1000, ThirdPartyToggleListener(binding, this))
    }

    /**
     * The all-check is selected only while the terms, privacy and third-party checks all are.
     */
    fun updateState() {
        binding.allCheck.isSelected =
            binding.termsCheck.isSelected && binding.privacyCheck.isSelected && binding.thirdPartyCheck.isSelected
    }
}
