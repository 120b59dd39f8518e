package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.order.compose.SoldOutListScreen
import app.order.compose.SoldOutResultListener
import app.base.ui.BaseComposeScreen

class SoldOutFragment :
    BaseFragment<ActivityDummyBinding, SoldOutViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * The arguments bundle goes to the Koin factory and supplies the view-model's constructor
     * values.
     */
    override val viewModel: SoldOutViewModel by viewModel { parametersOf(arguments) }

    override fun composeScreen(): BaseComposeScreen = SoldOutListScreen(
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
