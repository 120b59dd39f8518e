/*
 * Builds an oversea category pager from the view model's pager state: one
 * OverseaCategoryListScreen per tab, all wrapped in OverseaCategoryListPagerScreen. Link events
 * select a category by the link target's id. While a tab after the first is current, back presses
 * go to the view model instead of the base handling.
 */
package kr.co.quavorix.brandi_app.app.page.main_oversea_frag

import android.os.Bundle
import android.view.View
import base.BaseComposeFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import link.Link
import org.koin.androidx.viewmodel.ext.android.viewModel
import overseacategory.OverseaCategoryListScreen
import screen.ChildComposeScreen
import screen.ComposeScreen
import z0.u_2

class OverseaCategoryListPagerComposeFragment :
    BaseComposeFragment<FragmentDummyBinding, OverseaCategoryListPagerViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
    override val viewModel: OverseaCategoryListPagerViewModel by viewModel()

    override fun composeScreen(): ComposeScreen {
        // Children are added in tab order, and each one receives its index in that order.
        val childComposableList = u_2<ChildComposeScreen>().apply {
            // Tabs, the selected tab and the link are read once while composeScreen runs, so every
            // child gets the same values.
            viewModel.pagerState.tabs.current(this@OverseaCategoryListPagerComposeFragment).forEachIndexed { index, unit ->
                add(
                    OverseaCategoryListScreen(
                        trackerService,
                        viewModel,
                        activityViewModel,
                        viewModel.pagerState.selectedTab.current(this@OverseaCategoryListPagerComposeFragment),
                        unit,
                        Link.of(4, viewModel.positionOf(viewModel.pagerState.selectedTab)).build(),
                        index
                    )
                )
            }
        }

        return OverseaCategoryListPagerScreen(
            trackerService,
            viewModel,
            childComposableList
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to the fragment's lifecycle. A null event, or an event without a
        // link, changes nothing.
        viewModel.linkEvent.observe(this) { event ->
            event?.link?.let {
                viewModel.selectCategory(it.target.id)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // For any tab above 0, the view model gets BackPressed and the method returns false. At 0
        // or below, the base class decides.
        return if (currentTab() > 0) {
            viewModel.dispatch(OverseaCategoryListPagerIntent.BackPressed())
            false
        } else {
            super.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
