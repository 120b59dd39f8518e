/*
 * Shows a Compose screen on the placeholder fragment_dummy layout. It pairs a
 * ProductListViewModel, built from the fragment's arguments, with OrderScreen. Unlike the shop
 * main and detail fragments, it does not pass the fragment itself to the screen.
 */
package kr.co.quavorix.brandi_app.app.page.payback.coupon.list

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.order.OrderScreen
import app.order.ProductListViewModel

class PbCouponListFragment : BaseFragment<FragmentDummyBinding, ProductListViewModel>(R.layout.fragment_dummy) {
    // The view model is created with the fragment's arguments as parameters
    override val viewModel: ProductListViewModel by viewModel { parametersOf(arguments) }

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    /**
     * Receives only the view model and the tracker service.
     */
    override fun composeScreen(): BaseComposeScreen =
        OrderScreen(viewModel, trackerService)

    /**
     * Returns false, as in the other payback coupon fragments.
     */
    override val isVisibleGnb: Boolean
        get() = false

    /**
     * Only calls the base class, so all view setup comes from BaseFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
