/*
 * Shows the coupon shop main screen as a Compose screen inside a fragment that uses the
 * placeholder fragment_dummy layout. Koin supplies the view model, and composeScreen hands it to
 * the screen along with the tracker service and this fragment.
 */
package kr.co.quavorix.brandi_app.app.page.payback.coupon

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.action2.CouponShopMainScreen
import app.ui.action2.CouponShopMainViewModel

class PbCouponShopMainFragment : BaseFragment<FragmentDummyBinding, CouponShopMainViewModel>(R.layout.fragment_dummy) {
    /**
     * Resolved by Koin with no parameters, so it does not depend on the fragment's arguments.
     */
    override val viewModel: CouponShopMainViewModel by viewModel()

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind


    /**
     * This fragment is passed as the third argument, as in the detail screen.
     */
    override fun composeScreen(): BaseComposeScreen = CouponShopMainScreen(viewModel, trackerService, this)

    /**
     * Returns false for this screen.
     */
    override val isVisibleGnb: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
