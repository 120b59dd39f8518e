/*
 * Hosts the payback payment detail page: composeScreen builds PaymentDetailPage from the lazily
 * resolved PaymentViewModel and trackerService. Koin creates that view model with parameters from
 * PaymentActionLambda(1, this), cast to the parameter function type resolveViewModel takes. There
 * is no onViewCreated override, so view setup is left to BaseFragment.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.payback.payment.detail

import android.view.View
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.fragment.actions.PaymentActionLambda
import app.data.mapping.PaymentDetailPage
import app.data.mapping.PaymentViewModel
import app.base2.BaseFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

class PbPaymentFragment : BaseFragment<FragmentDummyBinding, PaymentViewModel>(R.layout.fragment_dummy) {

    override val isVisibleGnb: Boolean
        get() = false

    private val binder: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val bind: (View) -> FragmentDummyBinding get() = binder

    // Resolved on first use from this fragment's view model store, creation extras and scope
    private val viewModelLazy: PaymentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Slots follow Koin's order: class, store, key, extras, qualifier, scope, parameters. Both
        // key and qualifier are null.
        resolveViewModel(
            PaymentViewModel::class,
            viewModelStore, null,
            defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            PaymentActionLambda(1, this) as () -> ParametersHolder
        )
    }

    /**
     * Returns the same lazily created instance that composeScreen passes to the page.
     */
    override val viewModel: PaymentViewModel get() = viewModelLazy

    override fun composeScreen(): BaseComposeScreen {
        return PaymentDetailPage(viewModelLazy, trackerService)
    }

}
