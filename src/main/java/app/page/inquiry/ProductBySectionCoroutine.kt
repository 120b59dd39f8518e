/*
 * Loads the products of one section by id, posts successful data to sectionLiveData, and passes
 * errors to handleError with a fixed tag. The API flow goes through catchFlow and filteredFlow and
 * is collected with collectLatest, and each result is handled by a new ShowSectionCoroutine.
 */
package app.page.inquiry

import androidx.lifecycle.MutableLiveData
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel

class ProductBySectionCoroutine(
    private val viewModel: DetailViewModel,
    private val sectionId: String
) {

    suspend fun load() {
        val result = viewModel.shopApi.getSectionProducts(sectionId)
        viewModel.filteredFlow(viewModel.catchFlow(result)).collectLatest { result ->
            ShowSectionCoroutine(viewModel).show(result)
        }
    }

    class ShowSectionCoroutine(
        private val viewModel: DetailViewModel
    ) {
        suspend fun show(result: Result) {
             when (result) {
                is Result.Success -> {
                    (viewModel.sectionLiveData as MutableLiveData<Any?>).value = result.data
                }
                is Result.Error -> {
                    viewModel.handleError(result, "reqProductsByProductIdSection2")
                }
            }
        }
    }
}
