/*
 * Hosts the exchange-accepted completion page: the fragment inflates a dummy layout and hands its
 * content to RefundSuccessScreen, which is built from the tracker service, this fragment's
 * RefundSuccessViewModel and the activity view model. isVisibleGnb is false, and once the view
 * exists a NoCountSecond count event goes to the activity view model.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange.complete

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.dialog.ClickHandler0
import app.common.compose.RefundSuccessScreen
import app.common.compose.RefundSuccessViewModel
import app.base.ui.BaseComposeScreen

/**
 * <p>
 * DESC : 교환접수 완료
 */
class ExchangeCompleteFragment : BaseFragment<ActivityDummyBinding, RefundSuccessViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind
    override val isVisibleGnb: Boolean
        get() = false

    /** The view model's parameters come from the fragment's arguments (ClickHandler0 index 2). */
    override val viewModel by viewModel<RefundSuccessViewModel> { ClickHandler0(2, this).invoke() as ParametersHolder }

    override fun composeScreen(): BaseComposeScreen {
        return RefundSuccessScreen(trackerService, viewModel, activityViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent after super.onViewCreated, so it follows the base fragment's own view setup.
        activityViewModel.sendEvent(PageEvent.CountEvent.NoCountSecond)
    }
}
