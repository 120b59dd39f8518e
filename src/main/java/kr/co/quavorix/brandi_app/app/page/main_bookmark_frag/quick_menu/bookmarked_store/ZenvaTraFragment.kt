/*
 * Shows ZenvaTraScreen inside a fragment that inflates a dummy layout and sets isVisibleGnb to
 * false. Koin builds the view model with the fragment's "type" argument as its parameter.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import app.base2.BaseFragment
import app.zenvatra.ZenvaTraScreen
import app.zenvatra.ZenvaTraViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.base.ui.BaseComposeScreen

class ZenvaTraFragment :
    BaseFragment<FragmentDummyBinding, ZenvaTraViewModel>(R.layout.fragment_dummy) {

    override val bind = FragmentDummyBinding::bind

    /**
     * requireArguments throws if the fragment has no arguments bundle. A bundle without "type"
     * passes null as the parameter.
     */
    override val viewModel: ZenvaTraViewModel by viewModel(
        parameters = { parametersOf(requireArguments().getSerializable("type")) }
    )

    override val isVisibleGnb: Boolean = false

    /**
     * All three init hooks are empty because the content comes only from composeScreen.
     */
    override fun initStartView() {}
    override fun initDataBinding() {}
    override fun initAfterBinding() {}

    override fun composeScreen(): BaseComposeScreen =
        ZenvaTraScreen(
            trackerService, viewModel, null
        )
}
