/*
 * Hosts the store detail page as a Compose screen inside a fragment with a placeholder layout. The
 * view model comes from Koin, with parameters supplied by StoreDetailLambda. The screen is built
 * from the view model plus tracking values read from the fragment arguments.
 * buildStoreDetailAction writes those arguments under the same keys composeScreen reads, so the
 * two must change together. The fragment registers for a store coupon result when created, and on
 * back it publishes a result carrying the view model's title.
 */
package kr.co.quavorix.brandi_app.app.page.store_detail_frag

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import com.brandicorp.brandi3.R

import app.base.ui.BaseComposeScreen
import org.koin.core.parameter.ParametersHolder

import app.filter.ProductFilter

import analytics.payback.NavItem

import app.proto.RequestHolder

import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding

import storedetail.CouponResultListener
import storedetail.DeliveryViewModel
import storedetail.StoreDetailLambda
import storedetail.StoreDetailScreen

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.base2.BaseFragment
import app.base2.NavigationAction

import app.bundle.BundleWriter

class StoreDetailFragment : BaseFragment<FragmentDummyBinding, DeliveryViewModel>(R.layout.fragment_dummy) {

    /**
     * A single stateless object binds the inflated root view to the dummy binding.
     */
    override val bind: (View) -> FragmentDummyBinding = StoreDetailFragmentBinding
    private object StoreDetailFragmentBinding : (View) -> FragmentDummyBinding {
        override fun invoke(p1: View): FragmentDummyBinding =
            FragmentDummyBinding.bind(p1)
    }

    /**
     * Resolved lazily by Koin on first access, with parameters produced by StoreDetailLambda.
     */
    override val viewModel: DeliveryViewModel by viewModel(parameters = StoreDetailLambda(0, this) as () -> ParametersHolder)

    override val pageTrackerType: NavItem? get() = NavItem.StoreDetail

    /**
     * requireArguments throws when the fragment has no arguments. A missing storeIndex becomes -1.
     * beforeTrackerType is read as any Parcelable and safe-cast, so a non-NavItem value becomes
     * null.
     */
    override fun composeScreen(): BaseComposeScreen {
        return StoreDetailScreen(
            tracker = trackerService,
            viewModel = viewModel,
            activityViewModel = activityViewModel,
            trackingSource = requireArguments().getParcelable<Parcelable>("beforeTrackerType") as? NavItem,
            trackingPosition = requireArguments().getInt("storeIndex", -1),
            trackingScope = requireArguments().getParcelable<ProductFilter>("productFilter"),
            trackingLabel = requireArguments().getString("referral2")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the coupon result key is listened for from creation onward,
        // handled by CouponResultListener.
        setFragmentResultListener(
            "request_key_store_coupon",
            CouponResultListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracks on every resume, not only on first display.
        trackerService.eventTracker.track(null, "스토어홈")
    }

    override fun onBackPressed(): Boolean {
        // The result is set before the base back handling runs. The return value comes from the
        // base class.
        setFragmentResult(
            "REQUEST_STORE_NEW_PRODUCT",
            bundleOf(
                "isResult" to true,
                "SELLER_ID" to viewModel.title
            )
        )
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object StoreDetailFragmentDirections {
        /**
         * Parcelable values go through the writer and plain values go straight into its bundle.
         * The writer itself is what the navigation action carries.
         */
        fun buildStoreDetailAction(amplitudeStoreReferralBuilder: RequestHolder): NavigationAction {
            val bundleWriter = BundleWriter()
            val bundle = bundleWriter.bundle
            bundle.putString("sellerId", amplitudeStoreReferralBuilder.key)
            bundleWriter.putParcelable("beforeTrackerType", amplitudeStoreReferralBuilder.config)
            bundleWriter.putParcelable("productFilter", amplitudeStoreReferralBuilder.listener)
            bundle.putInt("storeIndex", amplitudeStoreReferralBuilder.index)
            bundle.putString("referral2", amplitudeStoreReferralBuilder.label)
            return NavigationAction(R.id.action_global_storeDetailFragment, bundleWriter)
        }
    }
}
