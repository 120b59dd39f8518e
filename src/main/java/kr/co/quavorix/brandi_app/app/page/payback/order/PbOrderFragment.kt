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

/**
 * Screen content comes from composeScreen(); the layout here is only what bind works on.
 */
class PbOrderFragment : BaseFragment(R.layout.fragment_dummy)  {

    override val isVisibleGnb: Boolean
        get() = false

    private val binder: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val bind: (View) -> FragmentDummyBinding get() = binder

    // Resolved on first use from this fragment's view model store, creation extras and scope
    private val viewModelLazy: PbOrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE there is no locking, so the first read must not happen on
        // two threads at once.
        i10.a_2.a(
            PbOrderViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            null,
            e10.a_2.c(this),
            PbOrderDataLambda(this)
        )
    }

    /**
     * This is the same instance composeScreen() passes to the screen, so the base class and the
     * screen share one view model.
     */
    override val viewModel: BaseViewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun composeScreen(): BaseComposeScreen {
        return PbOrderPaymentItem(viewModelLazy, trackerService, this)
    }

}
