/*
 * Bookmarks several stores with one request and marks each one as bookmarked locally before
 * sending it. Ids are trimmed before they are sent or stored. On success, each returned store goes
 * to the payback component, and any requested id missing from the success list is unmarked. The
 * response is then published through resultState. On error, every mark is undone unless the code
 * is 1003.
 */
package app.main.tracking

import analytics.payback.NavItem
import androidx.lifecycle.MutableLiveData
import brandi.response.SellersMultipleBookmarksData
import bookmark.BookmarkDataType
import app.base.ui.BaseViewModel
import app.model.Result
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.collectLatest

class PostSellersMultipleBookmarks(
    private val mdNos: List<String>,
    private val viewModel: NoScreenRequestViewModel,
    private val bookmarkHelper: NavItem?,
    private val source: String?
) {
    suspend operator fun invoke() {
        // The body has the form {"mdNos": [...]}, so " a1 " is sent as "a1". Duplicate ids are
        // sent as often as they appear.
        val body = JsonObject().apply {
            val mdNosArray = JsonArray()
            mdNos.forEach { md ->
                val trimmed = md.trim()
                mdNosArray.add(trimmed)
                // Marked as bookmarked locally before the request is sent. A failure, or a store left
                // out of the success list, takes its mark back below.
                viewModel.session.database.bookMarkDao.setBookmarked(
                    trimmed,
                    true,
                    BookmarkDataType.STORE
                )
            }
            this.add("mdNos", mdNosArray)
        }

        viewModel.productListRepository.postJson(body).run {
            viewModel.filteredFlow(BaseViewModel.handleFlowErrors(this, viewModel)).collectLatest {
                when (it) {
                    is Result.Success<*> -> {
                        it.data?.let { data ->
                            (data as SellersMultipleBookmarksData).data.success_list?.forEach { store ->
                                viewModel.getPaybackComponent().bookmarkStore(store)
                            }
                        }
                        // Returned store ids are compared with trimmed request ids. If the
                        // response is null, saved is empty and every requested store is unmarked.
                        val saved = (it.data as SellersMultipleBookmarksData?)?.data?.success_list.orEmpty().map { store -> store.id }
                        // For a request of a and b with a success list holding only a, b loses its
                        // local mark.
                        mdNos.filter { md -> md.trim() !in saved }.forEach { md -> viewModel.session.database.bookMarkDao.setBookmarked(md.trim(), false, BookmarkDataType.STORE) }
                        (viewModel.resultState as MutableLiveData<SellersMultipleBookmarksData?>).value = it.data as SellersMultipleBookmarksData?
                    }
                    is Result.Error -> {
                        // Code 1003 answers that the stores are bookmarked already, so their marks stay.
                        if (it.code != "1003") mdNos.forEach { md -> viewModel.session.database.bookMarkDao.setBookmarked(md.trim(), false, BookmarkDataType.STORE) }
                        // This runs after the local marks have been corrected.
                        viewModel.handleServerData(it, "postSellersMultipleBookmarks")
                    }
                }
            }
        }
    }
}
