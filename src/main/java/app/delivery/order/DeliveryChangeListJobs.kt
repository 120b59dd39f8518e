package app.delivery.order

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DeliveryChangeListViewModel (Java) starts this with CoroutineBuildersKt.launch(viewModelScope,
 * null, new GetDeliveryAddressCoroutine(this, null), 3): it loads the delivery addresses. The
 * trailing completion argument of the Java call is not used.
 */
internal class GetDeliveryAddressCoroutine(
    private val viewModel: DeliveryChangeListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getDeliveryAddressCoroutine()
}
