package app.obbenex

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun ObbeNexViewModel.requestGetSellerMeta(sellerId: String) {
    // With filterSuccess applied, the Failure branch below is expected to do nothing.
    // collectLatest cancels handling of an earlier emission when a newer one arrives.
    repository.getSellerMeta(sellerId)
        .filterSuccess()
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    // A null response or payload skips only this emission and leaves the contents
                    // unchanged.
                    val response = result.data ?: return@collectLatest
                    val data = response.data ?: return@collectLatest
                    val isScrapSeller = data.isScrapSeller

                    val contents = contentsHolder.contentsKey.get(this)
                    // Every item whose id equals sellerId is flagged, not just the first. The same
                    // list is then passed to updateContents.
                    contents.onEach { content ->
                        if (content.id == sellerId)
                            content.isScrapped = isScrapSeller
                    }
                    updateContents(contentsHolder.contentsKey) { contents }
                }
                is Result.Failure -> Unit
            }
        }
}
