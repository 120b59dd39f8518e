/*
 * Shows the discount quick-menu screen in a dummy-layout fragment. Koin builds DiscountViewModel
 * from parameters produced for this fragment, and composeScreen hands that view model, the
 * inherited tracker service and the inherited activity view model to DiscountScreen.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.discount

import android.view.View
import app.dialog.DeferredDialogAction
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.bookmark.ui3.DiscountScreen
import app.bookmark.ui3.DiscountViewModel
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.base.ui.BaseComposeScreen

class DiscountFragment :
    BaseFragment<ActivityDummyBinding, DiscountViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * Koin receives the arguments' IS_QUICK_MENU_CLICKED flag as the view-model parameter
     * (DeferredDialogAction's fragment branch reads it).
     */
    override val viewModel: DiscountViewModel by viewModel { DeferredDialogAction(2, this)() as ParametersHolder }

    override val isVisibleGnb: Boolean
        get() = false

    override fun composeScreen(): BaseComposeScreen = DiscountScreen(
        trackerService,
        viewModel,
        activityViewModel
    )
}
