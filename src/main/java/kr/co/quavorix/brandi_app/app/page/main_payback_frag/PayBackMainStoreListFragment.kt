/*
 * Shows a compose product list screen inside a placeholder layout, backed by a view model that
 * Koin resolves from this fragment's own ViewModelStore. The screen and the viewModel property
 * share one lazily created instance. Once the view exists, the fragment collects the view model's
 * scroll events. A scroll-to-top action opens a confirm dialog.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.main_payback_frag

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseFragment
import app.compose.callbacks.PayBackMainStoreListViewModel
import app.compose.callbacks.ProductListScreen
import app.compose.callbacks.ScrollEvent
import com.brandicorp.brandi3.R
import app.consent2.DialogBuilder
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.passwordpage.MultiActionHandler
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel

class PayBackMainStoreListFragment : BaseFragment<FragmentDummyBinding, PayBackMainStoreListViewModel>(layoutId = R.layout.fragment_dummy) {

    /**
     * This is a function reference to the generated binding's bind, which the bind getter returns.
     */
    private val binder: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val bind: (view: View) -> FragmentDummyBinding
        get() = binder

    /**
     * NONE skips locking, so the first access must happen on one thread. Reading viewModelStore
     * requires the fragment to be attached, so this must not be touched before then.
     */
    private val viewModelLazy: Lazy<PayBackMainStoreListViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore: ViewModelStore = this.viewModelStore
        val viewModelCreationExtras: CreationExtras = this.defaultViewModelCreationExtras
        // Using this fragment's store with no qualifier or parameters scopes the view model to the
        // fragment, so later lookups get the same instance.
        resolveViewModel(
            vmClass = PayBackMainStoreListViewModel::class,
            viewModelStore = viewModelStore,
            extras = viewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun composeScreen(): BaseComposeScreen =
        ProductListScreen(viewModel = viewModelLazy.value, tracker = trackerService)

    override val viewModel: PayBackMainStoreListViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Collecting in the view lifecycle's scope ends the collection when the view is destroyed.
        // A recreated view therefore starts one new collector instead of adding a second.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.value.scope.collect { scrollEvent ->
                when (scrollEvent) {
                    is ScrollEvent.ScrollAction.ScrollToTopAction -> {
                        // Only the scroll-to-top action is handled; any other ScrollEvent is
                        // ignored. The dialog's confirm and cancel results go to a
                        // MultiActionHandler built with defaultNumber 1 and this fragment.
                        DialogBuilder.show(
                            this@PayBackMainStoreListFragment,
                            DialogBuilder.ConfirmDialogParams(
                                title = "매일 방문 미션을\n알려드릴까요?",
                                message = "샘플샵의 다양한 혜택, 이벤트 등\n쇼핑 정보를 함께 받아보세요!",
                                confirmText = "확인",
                                cancelText = "취소",
                            ),
                            MultiActionHandler(
                                defaultNumber = 1,
                                actionInfo = this@PayBackMainStoreListFragment
                            )
                        )
                    }
                }
            }
        }
    }

}
