/*
 * Deletes one inquiry through the repository; on success it drops the inquiry from the loaded list
 * and lowers the counts, and on error it passes the result to the shared server-error handling.
 */
package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun ProductListViewModel.requestDeleteProductsInquiries(productId: String, inquiryId: String) {
    filteredFlow(repository.deleteProductsInquiries(productId, inquiryId).catchFlow())
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    // A null list stays null, and every entry whose id equals inquiryId is
                    // removed.
                    products.value = products.value?.filter { it.id != inquiryId }
                    loading.value = true
                    subtractCounts()
                }

                is Result.Error -> {
                    handleServerData(it, "requestDeleteProductsInquiries")
                    loading.value = false
                }
            }
        }
}
