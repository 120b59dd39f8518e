/*
 * Shows the product info screen for a store inside a fragment that uses the dummy layout. Koin
 * resolves a ProductInfoViewModel lazily, with ProductInfoParameters built from this fragment.
 * composeScreen and the viewModel property both read that one lazy value, so they share the same
 * instance.
 */
package kr.co.quavorix.brandi_app.app.page.store_detail_frag.info

import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import storeinfo.ProductInfoParameters
import ui.productinfo.ProductInfoScreen
import storeinfo.ProductInfoViewModel
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreInfoFragment:BaseFragment<FragmentDummyBinding, ProductInfoViewModel>(R.layout.fragment_dummy) {

    private val binder = FragmentDummyBinding::bind

    private val viewModelLazy = viewModel<ProductInfoViewModel>(parameters = ProductInfoParameters(this))

    override fun composeScreen() = ProductInfoScreen(trackerService, viewModel = viewModelLazy.value, activityViewModel)

    override val bind get() = binder

    override val viewModel: ProductInfoViewModel get() = viewModelLazy.value

    /**
     * Unlike the coupon fragment's getter, this value is fixed when the fragment is constructed.
     */
    override val isVisibleGnb: Boolean = false
}
