/*
 * Shows the store coupon screen inside a fragment. The StoreCouponViewModel is created lazily
 * through Koin, with parameters built from NavigationAction(2, this). composeScreen passes that
 * instance, the tracker service and the activity view model to CouponScreen. A back press posts an
 * empty result under "request_key_store_coupon" before the base class handles the press. The
 * global navigation bar stays hidden.
 */
package kr.co.quavorix.brandi_app.app.page.store_detail_frag.coupon

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.base2.BaseFragment
import app.event.NavigationAction
import app.store.coupon.CouponScreen
import app.store.coupon.StoreCouponViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

internal class StoreCouponFragment : BaseFragment<FragmentDummyBinding, StoreCouponViewModel>(R.layout.fragment_dummy) {

    private val binder = FragmentDummyBinding::bind

    private val viewModelLazy = viewModel<StoreCouponViewModel>(parameters = NavigationAction(2, this) as () -> ParametersHolder)

    override fun composeScreen() = CouponScreen(trackerService, viewModel = viewModelLazy.value, activityViewModel)

    override val bind get() = binder

    override val viewModel: StoreCouponViewModel get() = viewModelLazy.value

    override val isVisibleGnb: Boolean get() = false

    override fun onBackPressed(): Boolean {
        // The result is set before super runs, so a listener registered for this key hears of the
        // back press even if the base class then leaves the screen.
        setFragmentResult("request_key_store_coupon", Bundle())
        return super.onBackPressed()
    }
}
