/*
 * Loads sellers matching the selected root category, styles and ages, and writes the outcome into
 * the view model's state. run reads the current selections from viewModel.bindings and turns them
 * into request parameters. It then asks the repository for a result flow and optionally wraps it
 * with catchFlow before passing it through filteredFlow. Finally it collects the flow: a success
 * refreshes the count, list and search result, and an error goes to either maintenance state or
 * the common handler.
 */
package app.compose.callbacks

import app.model.Result
import app.model.dto.MaintenanceResponse
import brandi.response.PbSellerInfoMainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPbSellerByFilterCoroutine(
    val viewModel: PayBackMainStoreListViewModel,
    val useFilter: Boolean
) {
    suspend fun run() {
        val useCase = viewModel.bindings
        val categoryCode = useCase.selectedRootCategory.get(viewModel)
        // Any other root category, or no selection at all, sends a null category.
        val category =  when (categoryCode?.name) {
            "쇼핑몰" -> "shopmall"
            "브랜드" -> "brand"
            "뷰티" -> "beauty"
            else -> null
        }
        // Selected style ids are comma-joined: for example, ids "a" and "b" give "a,b", and an
        // empty selection gives "".
        val field = useCase.selectedStyleList.get(viewModel).joinToString(",") { it.id }
        // A null age id becomes an empty string, so ids null and "3" give ",3".
        val age = useCase.selectedAgeList.get(viewModel).joinToString(",") { it.id.orEmpty() }
        val source = viewModel.repository
        val request = source.requestByStringIntStrings(category, viewModel.pageSize, field, age) as Flow<Result<PbSellerInfoMainData>>
        // useFilter only decides whether catchFlow wraps the request; filteredFlow is applied in
        // both cases.
        viewModel.filteredFlow(
            if (useFilter) viewModel.catchFlow(
                request
            ) else request
        ).collect(FlowCollector { result: Result<PbSellerInfoMainData> ->
            when (result) {
                is Result.Success<*> -> {
                    // data may be null; SellerBrandListMapper then yields an empty list.
                    val data = (result.data as PbSellerInfoMainData?)?.data
                    viewModel.updateState(useCase.totalCount, NullableIntMapper(data))
                    viewModel.updateList(useCase._sellerListByFilter, SellerBrandListMapper(data))
                    viewModel.updateSearchResult()
                    viewModel.onVisibilityChanged(false)
                }
                is Result.Error -> {
                    val errResult = result as Result.Error
                    // "521" signals maintenance; other errors go to the common handler
                    if (errResult.code == "521") {
                        // A 521 whose payload is not a MaintenanceResponse changes no state and
                        // skips handleServerData.
                        if (errResult.data is MaintenanceResponse) {
                            viewModel.updateState(useCase.maintenanceResponse) { errResult.data as MaintenanceResponse }
                        }
                    } else {
                        viewModel.handleServerData(result, null)
                    }
                }
            }
        })
    }
}
