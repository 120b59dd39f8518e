package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.AlarmCountResponse

internal class CartCountFetcher(private val viewModel: MainViewModel) {
    suspend fun fetch() {
        // collectLatest cancels a still-running handle call when the repository emits again, so
        // only the newest cart count is posted.
        viewModel.repository.getCartCount().collectLatest(CartCountResultHandler(viewModel)::handle)
    }

    class CartCountResultHandler(private val viewModel: MainViewModel) {
        suspend fun handle(it: Result<AlarmCountResponse?>) {
            when (it) {
                is Result.Success -> {
                    val response = it.data
                    // A successful result with null data posts nothing, and errors are ignored
                    // too.
                    if (response != null) {
                        val cartCount = response.data.cartCount
                        viewModel.postEvent(PageEvent.CountEvent.CartCount(cartCount))
                        viewModel.paybackComponent
                    }
                }
                is Result.Error -> {
                }
            }

        }

    }
}
