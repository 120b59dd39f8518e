/*
 * Fetches a product's option list through the view model's repository and collects it with
 * collectLatest, so a newer emission cancels a handler that is still running. On success it stores
 * the options, sets the four option states, sets the header info and picks the menu view, then
 * calls updateOptions. On error it passes the result to handleError.
 */
package cart.listeners

import app.model.Result
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel

internal suspend fun getProductsOptions(viewModel: ProductOptionViewModel, productId: String) {
  viewModel.asResultFlow(viewModel.handleFlowErrors(viewModel.productRepository.fetchProductOptions(productId)))
    .collectLatest { result ->
    if (result is Result.Success) {
      val data = result.data?.data
      // Proceed only when the option list is present
      if (arrayOf<Any?>(data).contains(null)) {
        return@collectLatest
      }
      val options = ArrayList(data!!)
      val currentView = viewModel.currentViewLiveData
      viewModel.options = options
      // The headerInfo line below reads secondOptionState, so these setters must run before it.
      viewModel.let { it.setOptionState(true, false, it.firstOptionState) }
      viewModel.let { it.setOptionState(true, true, it.secondOptionState) }
      viewModel.let { it.setOptionState(false, false, it.thirdOptionState) }
      viewModel.let { it.setOptionState(false, true, it.fourthOptionState) }
      // The sheet's today filter row shows only when some option can be delivered today.
      viewModel.headerInfo = BookMarkRoute.HeaderInfo(visible = !viewModel.secondOptionState.value.isNullOrEmpty())
      // An empty selection shows the selecting menu, and any existing selection shows the selected
      // menu.
      if (viewModel.selectedOptions.size == 0) {
        currentView.value = ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU
      } else {
        currentView.value = ProductOptionViewModel.CurrentView.SELECTED_OPTION_MENU
      }
      viewModel.updateOptions(
        shouldExpandCount = false
      )
    } else if (result is Result.Error) {
      viewModel.handleError(result, "getProductsOptions")
    } else {
      // A result that is neither Success nor Error throws.
      throw NoWhenBranchMatchedException()
    }
  }
}
