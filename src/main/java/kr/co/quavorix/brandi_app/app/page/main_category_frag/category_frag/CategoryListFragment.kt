/*
 * Builds the category page as a Compose pager with one CategoryListScreen per tab category, all
 * wrapped in a CategoryPagerScreen. The view model is created with the CategoryData stored under
 * "categoryDataEntity", and it supplies the tab categories. Both argument keys are read with !!,
 * so a missing key throws.
 */
package kr.co.quavorix.brandi_app.app.page.main_category_frag.category_frag

import android.view.View
import app.base2.BaseFragment
import app.ui.compose.CategoryPagerScreen
import app.ui.compose.EventRouter
import app.category.ui.CategoryListScreen
import androidx.compose.runtime.mutableStateListOf
import brandi.response.CategoryData
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerHost
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CategoryListFragment : BaseFragment<FragmentDummyBinding, EventRouter>(R.layout.fragment_dummy) {

    override val viewModel by viewModel<EventRouter> {
        // requireArguments() throws if the fragment has no arguments bundle, so the view model can
        // only be resolved once arguments are set.
        parametersOf(requireArguments().getParcelable<CategoryData>("categoryDataEntity")!!)
    }

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override fun composeScreen(): BaseComposeScreen {
        val screenList = mutableStateListOf<PagerHost>()
        val categoryDataList = viewModel.tabCategories
        // The filter is read once, and each screen gets its own deepCopy() result instead of this
        // shared instance.
        val productFilter = requireArguments().getParcelable<ProductFilter>("productFilter")!!
        // The order of tabCategories sets the page order, and index tells each screen its tab
        // position; an empty list gives a pager with no pages.
        categoryDataList.forEachIndexed { index, model ->
            val screen = CategoryListScreen(
                trackerService,
                viewModel,
                activityViewModel,
                model,
                productFilter.deepCopy(),
                index,
            )
            screenList.add(screen)
        }
        return CategoryPagerScreen(
            trackerService,
            viewModel,
            activityViewModel,
            screenList,
        )
    }
}
