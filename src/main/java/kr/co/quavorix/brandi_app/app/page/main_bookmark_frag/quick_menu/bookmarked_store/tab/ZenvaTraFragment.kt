/*
 * Shows the ZenvaTra Compose screen in a dummy-layout fragment, built from the inherited tracker
 * service and a view model Koin creates from this fragment's arguments.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.tab

import android.view.View
import base.BaseFragment
import app.zenvatra.ZenvaTraScreen
import app.zenvatra.ZenvaTraViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.base.ui.BaseComposeScreen

class ZenvaTraFragment :
    BaseFragment<FragmentDummyBinding>(R.layout.fragment_dummy) {
    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    /**
     * Fragment.arguments is nullable, so Koin may get a null parameter.
     */
    override val viewModel: ZenvaTraViewModel by viewModel { parametersOf(arguments) }

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * The third argument is null here, where the other quick-menu fragments pass
     * activityViewModel.
     */
    override fun composeScreen(): BaseComposeScreen = ZenvaTraScreen(
        trackerService,
        viewModel,
        null
    )
}
