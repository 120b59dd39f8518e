package kr.co.quavorix.brandi_app.app.page.notice.detail

import android.view.View
import analytics.payback.PaybackComponent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.mapping.NoticeDetailScreen
import app.mapping.NoticeDetailViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.base.ui.BaseComposeScreen
import app.base.ui.ComposeScreenFragment

/**
 * Content comes from composeScreen; the dummy layout is only bound, not filled here.
 */
class NoticeDetailFragment : ComposeScreenFragment<FragmentDummyBinding, NoticeDetailViewModel>(R.layout.fragment_dummy) {

    private val bindingFactory = NoticeDetailFragmentBinder
    override val bind: (View) -> FragmentDummyBinding
        get() = bindingFactory

    override val trackerService by inject<PaybackComponent>()

    override val viewModel by viewModel <NoticeDetailViewModel> {
        // The notice ID comes from arguments, under the key the notice list's navigation puts it;
        // when arguments are missing, the view model receives null.
        parametersOf(arguments?.get("notice_id"))
    }
    override fun composeScreen(): BaseComposeScreen {
        return NoticeDetailScreen(trackerService , viewModel)
    }
}
