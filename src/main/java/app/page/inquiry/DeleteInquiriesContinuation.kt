package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun QaViewModel.requestDeleteProductsInquiries(productId: String, inquiryId: String) {
    filteredFlow(repository.deleteProductsInquiries(productId, inquiryId).catchFlow())
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    // Removes the deleted inquiry locally; a null list stays null.
                    products.j(products.value?.filter { it.id != inquiryId })
                    loading.j(true)
                    subtractCounts()
                }

                is Result.Error -> {
                    handleServerData(it, "requestDeleteProductsInquiries")
                    loading.j(false)
                }
            }
        }
}
