/*
 * Hosts the sold-out edit screen and carries its result back to the sold-out list. Koin builds the
 * view model, and composeScreen passes a Listener wrapping this fragment. When the screen calls
 * onResult, the remaining products go out as a fragment result before navigation pops this screen.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out

import android.view.View
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import brandi.response.ProductListData
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.data.DispatchFunction2
import app.order.compose.SoldOutEditComposeScreen
import app.order.compose.SoldOutEditViewModel
import app.base.ui.BaseComposeScreen

class SoldOutEditFragment :
    BaseFragment<ActivityDummyBinding, SoldOutEditViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * The parameters come from invoking DispatchFunction2 with this fragment; a result that is not
     * a ParametersHolder throws on the first read.
     */
    override val viewModel: SoldOutEditViewModel by viewModel { DispatchFunction2(2, this).invoke() as ParametersHolder }

    override fun composeScreen(): BaseComposeScreen = SoldOutEditComposeScreen(
        trackerService,
        viewModel,
        activityViewModel,
        Listener(this),
    )

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * Lets the edit screen send its result through this fragment and leave it.
     */
    class Listener(val fragment: SoldOutEditFragment) {
        /**
         * Hands the products left after the edit to the sold-out list (the "REQUEST_SOLD_OUT_EDIT"
         * result that SoldOutResultListener reads) and leaves the edit screen.
         */
        fun onResult(productList: ArrayList<ProductListData.ProductDataBean>) {
            val result = Bundle()
            result.putBoolean("isResult", true)
            result.putParcelableArrayList("productList", productList)
            // Fragment results travel through the parent fragment manager, where SoldOutFragment's
            // setFragmentResultListener call registers; the manager keeps the bundle until that
            // listener's fragment is STARTED.
            fragment.parentFragmentManager.setFragmentResult("REQUEST_SOLD_OUT_EDIT", result)
            fragment.findNavController().popBackStack()
        }
    }
}
