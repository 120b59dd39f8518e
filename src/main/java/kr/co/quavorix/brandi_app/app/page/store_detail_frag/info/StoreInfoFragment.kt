package kr.co.quavorix.brandi_app.app.page.store_detail_frag.info

import app.base2.BaseFragment
import corebinding.FragmentDummyBinding
import storeinfo.ProductInfoParameters
import ui.productinfo.ProductInfoScreen
import storeinfo.ProductInfoViewModel
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreInfoFragment:BaseFragment(R.layout.fragment_dummy) {

    private val binder = FragmentDummyBinding::bind

    private val viewModelLazy = viewModel<ProductInfoViewModel>(parameters = ProductInfoParameters(this))

    override fun composeScreen() = ProductInfoScreen(trackerService, viewModel = viewModelLazy.value, activityViewModel)

    override fun getBind() = binder

    override fun getViewModel() = viewModelLazy.value

    override fun isVisibleGnb(): Boolean = false
}
