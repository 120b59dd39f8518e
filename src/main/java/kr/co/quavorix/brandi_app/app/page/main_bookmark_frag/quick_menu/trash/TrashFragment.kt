/*
 * Shows the trash screen as a Compose screen with isVisibleGnb false, passing it the tracker, a
 * Koin-provided TrashViewModel and the activity view model.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.trash

import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base2.BaseFragment
import app.product.compose.TrashScreen
import app.product.compose.TrashViewModel

class TrashFragment : BaseFragment<ActivityDummyBinding, TrashViewModel>(R.layout.fragment_dummy) {
    override val bind = ActivityDummyBinding::bind


    /**
     * Koin resolves TrashViewModel with no parameters, scoped to this fragment.
     */
    override val viewModel : TrashViewModel by
    viewModel()

    override val isVisibleGnb: Boolean get() {
        return false
    }


    override fun composeScreen(): BaseComposeScreen {
        return TrashScreen(trackerService, viewModel, activityViewModel)
    }

}
