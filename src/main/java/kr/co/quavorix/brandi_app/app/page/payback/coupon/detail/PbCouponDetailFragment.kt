/*
 * Shows one coupon's detail as a Compose screen on the placeholder fragment_dummy layout. Because
 * the view model is built from the fragment's arguments, those arguments must be set before the
 * view model is first read. composeScreen then passes that view model, the tracker service and
 * this fragment to CouponDetailContent.
 */
package kr.co.quavorix.brandi_app.app.page.payback.coupon.detail

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.callbacks2.CouponDetailContent
import app.callbacks2.CouponDetailViewModel

class PbCouponDetailFragment : BaseFragment<FragmentDummyBinding, CouponDetailViewModel>(R.layout.fragment_dummy) {
    // The view model is created with the fragment's arguments as parameters
    override val viewModel: CouponDetailViewModel by viewModel { parametersOf(arguments) }

    /**
     * Maps the inflated fragment_dummy view to its binding class.
     */
    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override fun composeScreen(): BaseComposeScreen =
        CouponDetailContent(viewModel, trackerService, this)

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * Only delegates to the base class and adds no setup of its own.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
