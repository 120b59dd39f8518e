/*
 * Hosts the cart page as a Compose screen inside a fragment whose view binding only wraps a
 * placeholder layout. The view model is resolved through Koin on first access and then shared by
 * the viewModel property, the screen built in composeScreen and the refresh check in
 * onViewCreated.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.cart_frag.compose

import android.os.Bundle
import android.view.View

import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base2.BaseFragment
import app.ui.ScreenMetrics
import analytics.payback.NavItem
import cart.CartScreen
import cart.CartViewModel

import com.brandicorp.brandi3.R

import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CartFragment : BaseFragment<ActivityDummyBinding, CartViewModel>(R.layout.fragment_dummy) {
    private val bindFunction = CartBindFunction.instance
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread, such as the main thread where fragment callbacks run.
     */
    private val viewModelLazy: Lazy<CartViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Resolves the view model from this fragment's store, creation extras and scope
        resolveViewModel(CartViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, getKoinScope(), null)
    }
    override val bind: (View) -> ActivityDummyBinding
        get() = bindFunction
    /**
     * Bottom margin for snack bars, computed once from 126 dp when the fragment is constructed.
     */
    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(126f)
    override val pageTrackerType: NavItem
        get() = NavItem.CartDetail
    override val viewModel: CartViewModel
        get() = viewModelLazy.value
    override fun composeScreen(): BaseComposeScreen {
        return CartScreen(trackerService, viewModelLazy.value)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model lives in the fragment's view model store, so it can still hold list data
        // when the view is recreated; a refresh is then requested, while a null list triggers
        // nothing here.
        if(viewModelLazy.value.cartState.cartListData != null) {
           onRefresh()
        }
    }
    /**
     * One shared instance serves every fragment as its bind function.
     */
    class CartBindFunction : ((View) -> ActivityDummyBinding) {
        override fun invoke(viewLayout: View): ActivityDummyBinding {
            return ActivityDummyBinding.bind(viewLayout)
        }
        companion object {
            val instance = CartBindFunction()
        }
    }
}
