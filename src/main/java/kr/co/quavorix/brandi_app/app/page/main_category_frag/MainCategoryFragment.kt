/*
 * Shows the main category screen as a Compose screen, passing it a Koin-provided
 * MainCategoryViewModel, the tracker and the activity view model.
 */
package kr.co.quavorix.brandi_app.app.page.main_category_frag

import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base2.BaseFragment
import app.category.ui2.MainCategoryScreen
import app.category.ui2.MainCategoryViewModel

class MainCategoryFragment : BaseFragment<FragmentDummyBinding, MainCategoryViewModel>(
    R.layout.fragment_dummy
){
    override val bind = FragmentDummyBinding::bind

    override val viewModel : MainCategoryViewModel by
    viewModel()


    override fun composeScreen(): BaseComposeScreen {
        // MainCategoryScreen takes the view model before trackerService, which is the reverse of
        // the other screens.
        return MainCategoryScreen(viewModel,trackerService, activityViewModel)
    }


}
