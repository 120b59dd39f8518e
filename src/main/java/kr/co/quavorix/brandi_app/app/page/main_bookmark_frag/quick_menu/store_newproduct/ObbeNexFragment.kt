/*
 * Hosts the new-product store as a Compose screen with isVisibleGnb false, handing it the tracker,
 * both view models and the seller id argument. Koin builds the view model with parameters from
 * LazyValueSupplier. onCreate registers a listener for results posted under
 * REQUEST_STORE_NEW_PRODUCT.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.event.LazyValueSupplier
import org.koin.core.parameter.ParametersHolder
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base2.BaseFragment
import app.obbenex.SellerResultListener
import app.obbenex.ObbeNexScreen

// 새상품 매장
class ObbeNexFragment : BaseFragment<FragmentDummyBinding, ObbeNexViewModel>(
    R.layout.fragment_dummy
) {
    override val bind = FragmentDummyBinding::bind


    override val viewModel : ObbeNexViewModel by
    viewModel(parameters = { LazyValueSupplier(4, this)() as ParametersHolder })

    override val isVisibleGnb: Boolean get() {
        return false
    }


    override fun composeScreen(): BaseComposeScreen {
        // requireArguments throws if the fragment was created without arguments, while a missing
        // SELLER_ID key only yields null.
        return ObbeNexScreen(trackerService, viewModel, activityViewModel ,  requireArguments().getString("SELLER_ID"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 새상품 매장 요청 결과 수신
        setFragmentResultListener("REQUEST_STORE_NEW_PRODUCT", SellerResultListener(this))
    }


}
