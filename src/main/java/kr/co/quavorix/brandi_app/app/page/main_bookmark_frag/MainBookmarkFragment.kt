/*
 * Hosts the Compose bookmark screen in a fragment with a dummy layout binding, taking its view
 * model from Koin. It builds MainBookmarkScreen from the tracker service and both view models. On
 * each successful composition of the common effect it clears folder selection. It also stores each
 * folder order filter result in the view model's itemMap under its folder id.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.setFragmentResultListener
import app.base2.BaseFragment
import app.filter.OrderFilter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.ui.BaseComposeScreen

class MainBookmarkFragment
    : BaseFragment<FragmentDummyBinding, MainBookmarkViewModel>(R.layout.fragment_dummy) {


    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val viewModel: MainBookmarkViewModel by viewModel()


    @Composable
    override fun InitCommonEffect() {
        SideEffect { viewModel.send(MainBookmarkAction.ClearFolderSelection) }
    }

    override fun composeScreen(): BaseComposeScreen = MainBookmarkScreen(trackerService, viewModel, activityViewModel)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("folderOrderFilterRequestKey") { _, bundle ->
            val folderId = bundle.getString("folderId")
            val orderFilter = bundle.getParcelable<OrderFilter>("orderFilter")
            // A result missing either value is dropped; a repeated folder id overwrites its
            // earlier filter.
            if (folderId != null && orderFilter != null) {
                viewModel.itemMap[folderId] = orderFilter
            }
        }

    }

}
