/*
 * Hosts the Today category pager, a Compose screen with one page for each category held in the
 * view model's state. Back handling returns to the first tab before it leaves the screen. Once the
 * fragment is created, the view model's tab events go to FragmentCallback, and a tab switch
 * reaches the view model as a ChangeTab action.
 */
package kr.co.quavorix.brandi_app.app.page.main_today_frag

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerHost
import app.base2.BaseFragment
import app.filter.ProductFilter
import app.page.review.FragmentCallback
import app.product.tab.PagerTodayCategoryScreen
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TodayCategoryListPagerComposeFragment :
    BaseFragment<FragmentDummyBinding, TodayCategoryViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val viewModel: TodayCategoryViewModel by viewModel()

    override fun composeScreen(): BaseComposeScreen {
        val pagerHosts = SnapshotStateList<PagerHost>()
        // There is one page for each list entry, with its list index as the page index, and index
        // 0 holds today's root category placed there by the view model. Each page's filter uses
        // Today delivery and the cached root category, and building it throws if the cache has
        // none.
        viewModel.categoryStates.parentCategoryList.read(this)
            .forEachIndexed { index, parentCategoryItem ->
                pagerHosts.add(
                    PagerTodayCategoryScreen(
                        trackerService,
                        viewModel, activityViewModel,
                        viewModel.categoryStates.todayRootCategory.read(this),
                        parentCategoryItem,
                        ProductFilter.create(
                            ProductFilter.DeliveryOption.TODAY,
                            viewModel.session.daos.cacheStore.getTodayRootCategory()!!
                        ),
                        index
                    )
                )
            }
        return TodayCategoryListPagerScreen(trackerService, viewModel, pagerHosts)
    }

    override fun onBackPressed(): Boolean {
        // On any later tab, back jumps to tab 0 and returns false instead of using the base
        // handling. On tab 0 the base decides.
        return if (currentTab() > 0) {
            viewModel.sendEvent(TodayCategoryAction.ChangeTab(0))
            false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.tabEvents.observe(this, Observer<Any?>(FragmentCallback(this, 1)::invoke))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
