/*
 * Shows the payback payment list through OrderHistoryScreen, which composeScreen builds from the
 * Koin-resolved PbPaymentListViewModel and trackerService. Unlike the order pages, it passes no
 * creation parameters, so the view model must be buildable from its Koin definition alone.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.payback.payment

import android.os.Bundle
import android.view.View
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.orderhistory.OrderHistoryScreen
import app.orderhistory.PbPaymentListViewModel
import app.base2.BaseFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class PbPaymentListFragment : BaseFragment<FragmentDummyBinding, PbPaymentListViewModel>(R.layout.fragment_dummy) {

    override val isVisibleGnb: Boolean
        get() = false

    private val binder: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val bind: (View) -> FragmentDummyBinding get() = binder

    // Resolved on first use from this fragment's view model store, creation extras and scope
    private val viewModelLazy: PbPaymentListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // A null parameters function means Koin supplies only what the definition itself resolves.
        // Because the key and qualifier are null, one instance per class is kept in this store.
        resolveViewModel(
            PbPaymentListViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    /**
     * The first read of either this property or composeScreen creates the view model, with no
     * locking because of LazyThreadSafetyMode.NONE.
     */
    override val viewModel: PbPaymentListViewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun composeScreen(): BaseComposeScreen {
        return OrderHistoryScreen(viewModelLazy, trackerService)
    }

}
