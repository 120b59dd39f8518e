package kr.co.quavorix.brandi_app.app.page.store_detail_frag.coupon

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import base.BaseFragment
import app.event.NavigationAction
import app.store.coupon.CouponScreen
import app.store.coupon.StoreCouponViewModel
import corebinding.FragmentDummyBinding
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreCouponFragment : BaseFragment(R.layout.fragment_dummy) {

    private val binder = FragmentDummyBinding::bind

    private val viewModelLazy = viewModel<StoreCouponViewModel>(parameters = NavigationAction(2, this))

    override fun composeScreen() = CouponScreen(trackerService, viewModel = viewModelLazy.value, activityViewModel)

    override fun getBind() = binder

    override fun getViewModel() = viewModelLazy.value

    override fun isVisibleGnb(): Boolean = false

    override fun onBackPressed(): Boolean {
        setFragmentResult("request_key_store_coupon", Bundle())
        return super.onBackPressed()
    }
}
