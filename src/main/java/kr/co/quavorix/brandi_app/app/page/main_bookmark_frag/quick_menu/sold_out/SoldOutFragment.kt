/*
 * Shows the sold-out bookmark list and listens for the edit screen's result. The view model gets
 * the quick-menu flag from the arguments. The listener is registered in onCreate under the key
 * that SoldOutEditFragment.Listener uses when it returns.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.order.compose.SoldOutListComposeScreen
import app.order.compose.SoldOutResultListener
import app.base.ui.BaseComposeScreen

class SoldOutFragment :
    BaseFragment<ActivityDummyBinding, SoldOutViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * The arguments' IS_QUICK_MENU_CLICKED flag goes to the Koin factory (SoldOutFactory) as the
     * view-model's parameter.
     */
    override val viewModel: SoldOutViewModel by viewModel { parametersOf(requireArguments().getBoolean("IS_QUICK_MENU_CLICKED")) }

    override fun composeScreen(): BaseComposeScreen = SoldOutListComposeScreen(
        trackerService,
        viewModel,
        activityViewModel,
    )

    override val isVisibleGnb: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the result sent back by the sold-out edit screen
        setFragmentResultListener(
            "REQUEST_SOLD_OUT_EDIT",
            SoldOutResultListener(this),
        )
    }
}
