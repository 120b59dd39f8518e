/*
 * Hosts the oversea category pager inside a fragment, building one OverseaCategoryPage per parent
 * category held in the view model's CategoryState and handing them to
 * OverseaCategoryListPagerScreen. Every page shares the view model as its scope, the fragment's
 * tracker and the same parent id. Each page gets its own copy of the fragment's ProductFilter
 * argument, so composeScreen needs that argument to be present. Back presses are routed through
 * the view model as ChangeTab events while a tab after the first is showing.
 */
package kr.co.quavorix.brandi_app.app.page.oversea_frag

import android.os.Bundle
import android.view.View

import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import androidx.compose.runtime.mutableStateListOf
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.products.OverseaCategoryPage
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerHost

class OverseaCategoryListPagerComposeFragment : BaseFragment<FragmentDummyBinding, OverseaCategoryListViewModel>(
    R.layout.fragment_dummy
) {
    override val bind = FragmentDummyBinding::bind
    override val viewModel: OverseaCategoryListViewModel by viewModel()

    override fun composeScreen(): BaseComposeScreen {
        // requireArguments throws when the fragment has no arguments, and the !! throws when no
        // ProductFilter is stored under "productFilter".
        val filter = requireArguments().getParcelable<ProductFilter>("productFilter")!!
        val pages = mutableStateListOf<PagerHost>()
        // Pages are added in list order, so each pageIndex equals the position used as a tab index
        // by ChangeTab effects and postTab. Each page receives a separate deepCopy of the filter
        // instead of the shared argument object.
        viewModel.pagerState.parentCategoryList.read(this).forEachIndexed { index, category ->
            pages.add(
                OverseaCategoryPage(
                    trackingService = trackerService,
                    scope = viewModel,
                    parentId = viewModel.pagerState.todayRootCategory.read(this),
                    category = category,
                    productFilter = filter.deepCopy(),
                    pageIndex = index
                )
            )
        }

        return OverseaCategoryListPagerScreen(
            tracker = trackerService,
            viewModel = viewModel,
            pages = pages
        )
    }

    /**
     * On any tab after the first, back sends a default ChangeTab event and returns false without
     * calling the base handler. On the first tab the base handler decides the result.
     */
    override fun onBackPressed(): Boolean {
        return if(currentTab() > 0) {
            viewModel.sendEvent(OverseaCategoryListEvent.ChangeTab())
            false
        } else super.onBackPressed()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
