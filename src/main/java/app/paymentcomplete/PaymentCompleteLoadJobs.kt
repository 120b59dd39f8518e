package app.paymentcomplete

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// PaymentCompleteViewModel (Java) starts these with CoroutineBuildersKt.launch(viewModelScope, null,
// new X(this, ..., null), 3). Each runs the request function of the view model it stands for; the
// trailing completion argument of the Java call is not used.

/** Loads the order-complete ad list. */
internal class AdListLoadJob(
    private val viewModel: PaymentCompleteViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getOrderCompleteAdAction()
}

/** Loads the completed checkout of the given order. */
internal class CheckoutLoadJob(
    private val viewModel: PaymentCompleteViewModel,
    private val checkoutId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getCheckoutCompleteAction(checkoutId)
}
