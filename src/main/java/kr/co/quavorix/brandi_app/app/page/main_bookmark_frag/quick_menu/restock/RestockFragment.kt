/*
 * Shows the restock quick-menu screen in a dummy-layout fragment, with a Koin-built
 * RestockViewModel, the inherited tracker service and the inherited activity view model passed to
 * RestockScreen.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.restock

import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.order.QuickMenuFlagSupplier
import app.bookmark2.RestockScreen
import app.bookmark2.RestockViewModel
import app.base.ui.BaseComposeScreen

class RestockFragment :
    BaseFragment<ActivityDummyBinding, RestockViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * Koin builds the view-model with the arguments' quick-menu flag as its parameter
     * (QuickMenuFlagSupplier's fragment branch reads it).
     */
    override val viewModel: RestockViewModel by viewModel { QuickMenuFlagSupplier(1, this).invoke() as ParametersHolder }

    override val isVisibleGnb: Boolean
        get() = false

    override fun composeScreen(): BaseComposeScreen = RestockScreen(
        trackerService,
        viewModel,
        activityViewModel
    )
}
