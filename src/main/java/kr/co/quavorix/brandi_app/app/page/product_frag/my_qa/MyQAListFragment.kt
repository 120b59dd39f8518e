/*
 * Hosts the Q&A list as a compose screen inside a fragment with the dummy layout and the
 * navigation bar hidden. The screen gets the tracker, an ItemListViewModel supplied by Koin, and
 * the activity's view model.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.my_qa

import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.ui.action.ItemListViewModel
import app.ui.action.MyQaListScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.ui.BaseComposeScreen

class MyQAListFragment : BaseFragment<FragmentDummyBinding, ItemListViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val isVisibleGnb: Boolean = false

    override val viewModel: ItemListViewModel by viewModel()

    override fun composeScreen(): BaseComposeScreen? {
        return MyQaListScreen(trackerService, viewModel, activityViewModel)
    }
}
