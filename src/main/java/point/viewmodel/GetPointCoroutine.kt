/*
 * Loads one page of points for the query in searchQueryBuilder.params. The API flow is wrapped by
 * catchFlow and then filteredFlow before collection. A success publishes the whole response and
 * appends its points, while an error goes to handleError.
 */
package point.viewmodel

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import app.listing.query.SearchQueryBuilder
import brandi.response.PointAllData
import app.util.appendToLiveList

suspend fun getPointCoroutine(viewModel: PointListViewModel, searchQueryBuilder: SearchQueryBuilder) {
    viewModel.filteredFlow(
        viewModel
            .catchFlow(
                viewModel
                    .deliveryApi.getPoint(searchQueryBuilder.params),
            ),
    ).collectLatest {
        when (it) {
            is Result.Success<*> -> {
                val pointAllData = it.data as PointAllData
                viewModel.pointAllLiveData.value = pointAllData
                // A null data or points field counts as an empty page, so lastItemId becomes null
                // and updateHasMore gets false because 0 < 30.
                val newList = pointAllData.data?.points ?: emptyList()
                viewModel.pointListLiveData.appendToLiveList(newList)
                // Takes the last item's id, or null on an empty page.
                viewModel.lastItemId = newList.lastOrNull()?.id
                // A full page of 30 means more items may follow
                viewModel.updateHasMore(newList.size >= 30)
            }
            is Result.Error -> {
                viewModel.handleError(it, "getPoint")
            }
        }
    }
}
