package app.order.compose2

import app.bookmark.ui.NullableFieldLambda
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

class GetPaymentMethodsAction(val viewModel: OrderComposeViewModel) {
    suspend operator fun invoke() {
        // collectLatest drops an in-progress update when a newer result arrives.
        viewModel.filteredFlow(viewModel.catchFlow(viewModel.pointRepository.getPaymentMethods())).collectLatest { result: Result<PaymentMethods> ->
            when (result) {
                is Result.Success -> {
                    this@GetPaymentMethodsAction.viewModel.updateState(viewModel.eventIds.fastPayData) {
                        // The whole Success result is wrapped, not just its data. An Error leaves
                        // fastPayData unchanged and goes to handleError.
                        it.copy(fastPayMethods = NullableFieldLambda(payMethod = result))
                    }
                }

                is Result.Error -> {
                    viewModel.handleError(result, null)
                }
            }
        }
    }
}
