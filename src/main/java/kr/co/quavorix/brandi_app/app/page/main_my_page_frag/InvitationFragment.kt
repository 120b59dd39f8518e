/*
 * Shows the user's friend-invitation recommend code and image, and builds the navigation that
 * opens this page. Callers get a NavigationAction from the companion, which reads the stored user
 * state and sends unauthorized users to identity verification instead. Once created, the fragment
 * observes the view model's invitation data, keeps the latest value in recommendData and draws it.
 * Each time a view is created, the fragment either redraws the kept data or shows the loading
 * layout and asks the view model for the user's own code. Event responses go to the advice
 * updater, which exists only after a view has been created.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import app.eventweb.AdviceHolder
import android.os.Bundle
import android.view.View
import app.status.ClickTracker
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import app.data.CashReceiptData
import app.image.ImageLoader
import com.facebook.drawee.drawable.ScalingUtils
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.databinding.ActivityInvitationBinding
import brandi.response.RecommendData
import app.home3.InvitationViewModel
import app.home3.copyRecommendCode
import app.home3.getRecommendData
import app.home3.getUserSelfRecommendCode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import analytics.payback.NavItem

class InvitationFragment : BaseFragment<ActivityInvitationBinding, InvitationViewModel>(R.layout.activity_invitation) {
    companion object : KoinComponent {
        /**
         * Injected through the companion's KoinComponent, so the static navigation builders can
         * read the user state without a fragment instance.
         */
        private val dataManager: CashReceiptData by inject()

        fun defaultNavigationAction(): NavigationAction {
            // Passes no tracker, banner type or banner index, so an authorized user's bundle
            // carries null for all three.
            return navigationAction(null, null, null)
        }

        // Unauthorized users are sent to identity verification first
        fun navigationAction(trackerType: NavItem?, bannerType: ClickTracker?, bannerIndex: String?): NavigationAction {
            // The unauthorized branch drops the tracker and banner arguments. Only enterType
            // INVITATION reaches the verification screen.
            return if (dataManager.getUserState() == CashReceiptData.UserState.UNAUTHORIZED) {
                val bundleWriter = BundleWriter()
                bundleWriter.putSerializable("enterType", IdentityVerificationFragment.ENTER_TYPE.INVITATION)
                NavigationAction(R.id.action_global_identityVerificationFragment, bundleWriter)
            } else {
                val bundleWriter = BundleWriter()
                bundleWriter.putParcelable("trackerType", trackerType)
                bundleWriter.putSerializable("bannerType", bannerType)
                // Written straight onto the underlying bundle as a plain string.
                bundleWriter.bundle.putString("bannerIndex", bannerIndex)
                NavigationAction(R.id.action_global_invitationFragment, bundleWriter)
            }
        }
    }

    override val bind: (View) -> ActivityInvitationBinding = ActivityInvitationBinding::bind
    override val viewModel: InvitationViewModel by viewModel()
    override val pageTrackerType: NavItem? get() = NavItem.FriendInvite

    private var adviceUpdater: AdviceHolder.AdviceUpdater? = null

    /** The advice area's updater, for the recommend-code error (null until the view exists). */
    val recommendHolder: AdviceHolder.AdviceUpdater? get() = adviceUpdater
    internal var recommendData: RecommendData? = null
    private val cashReceiptData: CashReceiptData by inject()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // The fragment itself is the lifecycle owner, so both observers are registered once
            // per fragment and stay in place when the view is recreated.
            invitationLiveData.observe(this@InvitationFragment) {
                recommendData = it
                showRecommend(it)
            }
            eventResponse.observe(this@InvitationFragment) {
                // Before onViewCreated has run, adviceUpdater is null and the response is skipped.
                adviceUpdater?.eventRecommendDefault(it)
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adviceHolder = AdviceHolder(activity, view)
        adviceUpdater = AdviceHolder.AdviceUpdater(adviceHolder)
        // Data kept from an earlier view is redrawn without another request. Otherwise the advice
        // area shows only its loading layout until the view model answers.
        recommendData?.let {
            showRecommend(it)
        } ?: run {
            adviceHolder.adviceLayout.visibility = View.GONE
            adviceHolder.loadingLayout.visibility = View.VISIBLE
            adviceHolder.rootLayout.visibility = View.VISIBLE
            viewModel.getUserSelfRecommendCode()
        }
        binding.btnInvitation.setOnClickListener {
            viewModel.getRecommendData()
        }

        binding.btnCopy.setOnClickListener {
            viewModel.copyRecommendCode(it.context)
        }
    }

    fun showRecommend(recommendData: RecommendData) {
        recommendData.data.run {
            ImageLoader.loadImageScaled(
                imageUrl,
                binding.ivImage,
                scaleType = ScalingUtils.ScaleType.CENTER_CROP,
                adjustAspectRatio = true
            )
            binding.tvCouponCode.text = recommendCode
        }
    }
}
