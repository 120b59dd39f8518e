package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.main.tracking.PushChannel
import app.ui.extension.clickWithLifecycle
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentPushAgreeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows only the terms links for the stored push channel, then reports the user's choice through
 * sendResult.
 */
class PushAgreeBottomSheet : BaseBindingBottomSheet<BottomDialogFragmentPushAgreeBinding, DefaultCallback>(BottomDialogBindingInflater), KoinComponent {
    override val viewModel by inject<DefaultCallback>()

    private val appPreferences by inject<AppPreferences>()

    /**
     * Read once, lazily, so the visible links and the RESULT_AGREE_INITIAL value come from the
     * same preference values.
     */
    private val type by lazy { appPreferences.getPushType() }

    private val isMarketing by lazy { appPreferences.isMarketingPushOn() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            when(type) {
                PushChannel.PUSH_ALL -> {
                    // Under PUSH_ALL the general marketing link appears only when marketing push
                    // is already on; the night-push link always appears.
                    if (isMarketing) {
                        it.tvAgreeMarketing.visibility = View.VISIBLE
                    }
                    it.tvAgreeNightPush.visibility = View.VISIBLE
                }
                PushChannel.PUSH_EMAIL -> {
                    it.tvAgreeMarketingEmail.visibility = View.VISIBLE
                }
                PushChannel.PUSH_SMS -> {
                    it.tvAgreeMarketingSms.visibility = View.VISIBLE
                }
                PushChannel.PUSH_APP -> {
                    it.tvAgreeMarketingApp.visibility = View.VISIBLE
                }
                PushChannel.PUSH_OFF -> {
                    it.tvAgreeMarketing.visibility = View.VISIBLE
                }
            }
            it.tvAgreeMarketing.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                openWebPage("https://www.store.example/terms/termsOfUse3_1", "푸시 수신 동의")
            }
            it.tvAgreeMarketingApp.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                val marketingTerms = "https://www.store.example/terms/termsOfUse3_3"
                openWebPage(marketingTerms, "마케팅 약관")
            }
            it.tvAgreeMarketingEmail.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                openWebPage("https://www.store.example/terms/termsOfUse2", "광고성 정보 약관")
            }
            it.tvAgreeMarketingSms.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                val marketingTerms = "https://www.store.example/terms/termsOfUse3_2"
                openWebPage(marketingTerms, "마케팅 약관")
            }

            it.tvAgreeNightPush.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                openWebPage("https://www.store.example/terms/termsOfUse6", "야간 광고성 정보 수신 동의")
            }
            it.btnAgree.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
                // Both buttons report the same channel under RESULT_AGREE_INITIAL; only
                // RESULT_CAN_PUSH differs.
                sendResult(bundleOf("RESULT_CAN_PUSH" to true, "RESULT_AGREE_INITIAL" to type))
                dismissNow()
            }
        }
        // Cancel sends RESULT_CAN_PUSH false with the same channel value before dismissing.
        binding?.btnCancel?.postDelayedAction(1000) {
            sendResult(bundleOf("RESULT_CAN_PUSH" to false, "RESULT_AGREE_INITIAL" to type))
            this@PushAgreeBottomSheet.dismissNow()
        }
    }

    fun openWebPage(url: String, title: String) {
        // Context is null once the fragment is detached, and the link then does nothing.
        context?.run {
            startActivity(WebActivity.newIntent(this, url, title))
        }
    }
}
