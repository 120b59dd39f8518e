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

    /** The app's preferences, where the remote config's page URLs are kept. */
    val preferences: AppPreferences get() = appPreferences

    /** The same preferences, resolved on first use, as the link actions read them. */
    val databaseTableLazy: Lazy<AppPreferences> = lazy { appPreferences }

    /**
     * Read once, lazily, from the arguments, so the visible links and the reported pushType come
     * from the same values.
     */
    @JvmField
    val stateLazy = lazy { PushTypeSupplier(this).invoke() as PushChannel }

    private val type by stateLazy

    private val isMarketing by lazy { arguments?.getBoolean("isVisibleMarketingOn") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            when(type) {
                PushChannel.NIGHT -> {
                    // Under NIGHT the general marketing link appears only when marketing push
                    // is already on; the night-push link always appears.
                    if (isMarketing) {
                        it.tvAgreeMarketing.visibility = View.VISIBLE
                    }
                    it.tvAgreeNightPush.visibility = View.VISIBLE
                }
                PushChannel.EMAIL -> {
                    it.tvAgreeMarketingEmail.visibility = View.VISIBLE
                }
                PushChannel.SMS -> {
                    it.tvAgreeMarketingSms.visibility = View.VISIBLE
                }
                PushChannel.APP -> {
                    it.tvAgreeMarketingApp.visibility = View.VISIBLE
                }
                PushChannel.ALL -> {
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
                // Both buttons report the same channel under pushType; only
                // isResult differs.
                sendResult(bundleOf("isResult" to true, "pushType" to type))
                dismissNow()
            }
        }
        // Cancel sends isResult false with the same channel value before dismissing.
        binding?.btnCancel?.postDelayedAction(1000) {
            sendResult(bundleOf("isResult" to false, "pushType" to type))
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
