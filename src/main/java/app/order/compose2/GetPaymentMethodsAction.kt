package app.order.compose2

import brandi.response.FastPayMethodResponse
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow

class GetPaymentMethodsAction(val viewModel: OrderComposeViewModel) {
    suspend operator fun invoke() {
        // collectLatest drops an in-progress update when a newer result arrives.
        viewModel.filteredFlow(viewModel.catchFlow(viewModel.pointRepository.getPaymentMethods() as Flow<Result<FastPayMethodResponse?>>)).collectLatest { result: Result<FastPayMethodResponse?> ->
            when (result) {
                is Result.Success -> {
                    result.data?.data?.let { methods -> this@GetPaymentMethodsAction.viewModel.updateState(viewModel.eventIds.fastPayData) { _ ->
                        // The response's data replaces the methods. A Success without data leaves
                        // fastPayData unchanged; an Error leaves it unchanged and goes to handleError.
                        methods
                    } }
                }

                is Result.Error -> {
                    viewModel.handleError(result, null)
                }
            }
        }
    }
}
