/*
 * Hosts the coupon box screen. The fragment builds a CouponPagerScreen around its Koin-provided
 * view model and passes bottom sheet changes to it as events. An argument flag can open the bottom
 * sheet when the view is created, and the back key closes an open sheet before anything else.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import analytics.payback.NavItem
import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.material.ModalBottomSheetValue
import app.base.ui.BaseComposeScreen

class CouponPagerComposeFragment : BaseFragment<ActivityDummyBinding, CouponPagerComposeViewModel>(R.layout.activity_dummy) {

    override val viewModel: CouponPagerComposeViewModel by viewModel()

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    override val pageTrackerType: NavItem
        get() = NavItem.CouponBox

    override fun composeScreen(): BaseComposeScreen {
        return CouponPagerScreen(
            tracker = trackerService,
            viewModel = viewModel,
            fragment = this,
            activityViewModel = activityViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and a missing
        // flag counts as false.
        if (requireArguments().getBoolean("isBottomSheetOpen", false)) {
            viewModel.sendEvent(CouponPagerComposeEvent.BottomSheetStateEvent(ModalBottomSheetValue.Expanded))
        }
    }

    override fun onBackPressed(): Boolean {
        // Only an expanded sheet is handled here: the view model is asked to hide it and false is
        // returned, otherwise true.
        if (viewModel.stateHolder.bottomSheetState.get(this) == ModalBottomSheetValue.Expanded) {
            viewModel.sendEvent(CouponPagerComposeEvent.BottomSheetStateEvent(ModalBottomSheetValue.Hidden))
            return false
        }
        return true
    }

    override fun onStop() {
        // Touches the lazily created view model before stopping
        viewModel
        super.onStop()
    }
}
