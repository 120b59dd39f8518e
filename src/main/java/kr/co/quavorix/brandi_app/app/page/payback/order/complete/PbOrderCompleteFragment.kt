/*
 * Hosts the payback order-complete screen, with isVisibleGnb switched off for this page. The view
 * model is resolved through Koin on first access and handed, with trackerService, to
 * PbOrderCompleteScreen, which composeScreen returns. Creation parameters come from
 * LambdaAction(1, this), cast to the parameter function type that resolveViewModel takes.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.payback.order.complete

import android.os.Bundle
import android.view.View
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.callback.LambdaAction
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import payback.PbOrderCompleteScreen
import payback.PbOrderCompleteViewModel
import app.base2.BaseFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

class PbOrderCompleteFragment : BaseFragment<FragmentDummyBinding, PbOrderCompleteViewModel>(R.layout.fragment_dummy) {

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * A single function reference reused by bind.
     */
    private val binder: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val bind: (View) -> FragmentDummyBinding get() = binder

    // Resolved on first use from this fragment's view model store, creation extras and scope
    private val viewModelLazy: PbOrderCompleteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // No key or qualifier is given, so the instance is keyed by its class in this fragment's
        // view model store. A later access returns the stored instance without building new
        // parameters.
        resolveViewModel(
            PbOrderCompleteViewModel::class,
            viewModelStore, null,
            defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            LambdaAction(1, this) as () -> ParametersHolder
        )
    }

    /**
     * Reads the same lazy that composeScreen uses, so the base class and the screen share one view
     * model.
     */
    override val viewModel: PbOrderCompleteViewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun composeScreen(): BaseComposeScreen {
        return PbOrderCompleteScreen(viewModelLazy, trackerService)
    }

}
