/*
 * Hosts the payback order payment screen, whose content is built by composeScreen rather than by
 * the bound fragment_dummy layout. The view model is resolved through Koin on first access, with
 * PbOrderDataLambda(this) supplying its creation parameters, and both viewModel and composeScreen
 * hand out that one instance. onSideEffect turns order effects into a navigation event or a toast
 * event. The file-level opt-in is needed because resolveViewModel is marked as internal Koin API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.payback.order

import android.os.Bundle
import android.view.View
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.cart.ui.PbOrderDataLambda
import app.cart.ui.PbOrderPaymentItem
import app.cart.ui.PbOrderViewModel
import app.base2.BaseFragment
import app.base.ui.Tagged
import app.cart.ui.OrderEffect
import app.navigation.PbNavigationEvent
import app.navigation.UiEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class PbOrderFragment : BaseFragment<FragmentDummyBinding, PbOrderViewModel>(R.layout.fragment_dummy)  {

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * Held as a function reference so that bind returns the same generated binder on every call.
     */
    private val binder: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val bind: (View) -> FragmentDummyBinding get() = binder

    // Resolved on first use from this fragment's view model store, creation extras and scope
    private val viewModelLazy: PbOrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Koin argument order is class, store, key, extras, qualifier, scope, parameters. With a
        // null key and qualifier, Koin's defaults apply, and the parameters function runs only
        // when the store holds no instance yet.
        resolveViewModel(
            PbOrderViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            PbOrderDataLambda(this)
        )
    }

    override val viewModel: PbOrderViewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** The screen's effects: a completed order opens its complete page, a cancelled payment shows the server's message. */
    fun onSideEffect(effect: Tagged, mainViewModel: MainViewModel) {
        // As a statement with no else branch, any other Tagged effect matches nothing and is
        // ignored.
        when (effect) {
            is OrderEffect.OrderComplete -> PbNavigationEvent.PbCouponOrderCompleteEvent(effect.orderId).navigate()
            is OrderEffect.OrderPaymentCancel -> UiEvent.ShowToastEvent(effect.title, "", null).postEvent()
        }
    }

    override fun composeScreen(): BaseComposeScreen {
        // The fragment itself is passed as the third argument.
        return PbOrderPaymentItem(viewModelLazy, trackerService, this)
    }

}
