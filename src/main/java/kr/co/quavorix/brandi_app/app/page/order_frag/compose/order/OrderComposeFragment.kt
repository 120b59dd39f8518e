/*
 * Hosts the order Compose screen inside a fragment that uses the dummy layout and its binding. The
 * OrderComposeViewModel is resolved through Koin on the first read of viewModel. composeScreen
 * then hands that view model, trackerService and activityViewModel to OrderComposeScreen.
 */
package kr.co.quavorix.brandi_app.app.page.order_frag.compose.order

import analytics.payback.PaybackComponent
import android.view.View
import app.base.ui.BaseComposeScreen
import com.brandicorp.brandi3.R
import app.data.DatabaseRepository
import fragment.BaseFragment
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.lambdas.MultiActionFunction0
import app.order.compose2.OrderComposeScreen
import app.order.compose2.OrderComposeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderComposeFragment : BaseFragment(R.layout.fragment_dummy) {
    private val bindFunction: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
    private val parametersDefinition = MultiActionFunction0(3, this)
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must stay on one thread.
     * Reading viewModelStore before the fragment is attached throws IllegalStateException, so
     * viewModel must not be read earlier than that. The null argument means no qualifier.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            OrderComposeViewModel::class,
            viewModelStore,
            this.defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            parametersDefinition
        )
    }

    override fun composeScreen(): BaseComposeScreen {
        return OrderComposeScreen(
            service = trackerService,
            orderViewModel = viewModel,
            storePostViewModel = activityViewModel
        )
    }

    override fun getBind(): (View) -> FragmentDummyBinding {
        return bindFunction
    }

    /**
     * After the first read, every read returns the same resolved instance.
     */
    override val viewModel: OrderComposeViewModel
        get() {
            return viewModelLazy.value
        }

    /**
     * by inject() resolves each dependency from the global Koin context on first access, and
     * because they sit in the companion, all instances of this fragment share them.
     */
    companion object : KoinComponent {
        private val databaseRepository: DatabaseRepository by inject()
        private val paybackComponent: PaybackComponent by inject()
    }
}
