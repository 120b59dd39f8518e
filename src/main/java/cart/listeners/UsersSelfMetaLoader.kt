/*
 * Collects the user's own meta through the view model's error handling and calls refreshSelfMeta
 * on each success. Errors are ignored, and any other result throws.
 */
package cart.listeners

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel

internal suspend fun loadUsersSelfMeta(viewModel: ProductOptionViewModel) {
  viewModel.handleFlowErrors(viewModel.usersRepository.getUsersSelfMeta())
    .collectLatest { result ->
    if (result !is Result.Success<*>) {
      if (result is Result.Error) return@collectLatest
      throw NoWhenBranchMatchedException()
    } else {
      viewModel.refreshSelfMeta()
    }
  }
}
