package app.compose.callbacks

import app.model.Result
import app.model.dto.MaintenanceResponse
import brandi.response.PbSellerInfoMainData
import kotlinx.coroutines.flow.FlowCollector

class GetPbSellerByFilterCoroutine(
    val viewModel: PayBackMainStoreListViewModel,
    val useFilter: Boolean
) {
    suspend fun run() {
        val useCase = viewModel.states
        val categoryCode = useCase.category.get(viewModel)
        // Only these three category names map to request codes. Any other name, or a null
        // category, sends null.
        val category =  when (categoryCode?.name) {
            "쇼핑몰" -> "shopmall"
            "브랜드" -> "brand"
            "뷰티" -> "beauty"
            else -> null
        }
        // Selected codes are comma-joined: "a" and "b" become "a,b". An empty selection sends "".
        val field = useCase.fields.get(viewModel).joinToString(",") { it.code }
        val age = useCase.ages.get(viewModel).joinToString(",") { it.code }
        val source = viewModel.repository
        // With useFilter the request flow goes through applyFilter before wrapFlow. Otherwise the
        // raw flow is wrapped.
        viewModel.wrapFlow(
            if (useFilter) viewModel.applyFilter(
                source.getPbSellerByFilter(category, viewModel.page, field, age)
            ) else source.getPbSellerByFilter(category, viewModel.page, field, age)
        ).collect(FlowCollector { result: Result ->
            when (result) {
                is Result.Success<*> -> {
                    // A null response or null data stores null. The mapper then gives an empty
                    // seller list.
                    val data = (result.data as PbSellerInfoMainData?)?.data
                    viewModel.setState(useCase.sellerInfo) { data }
                    viewModel.sendState(useCase.sellers, SellerBrandListMapper(data))
                    viewModel.onSellersLoaded()
                    viewModel.setLoading(false)
                }
                is Result.Error -> {
                    val errResult = result as Result.Error
                    // "521" signals maintenance; other errors go to the common handler
                    if (errResult.code == "521") {
                        // A 521 whose payload is not a MaintenanceResponse neither sets
                        // maintenance nor reaches handleError.
                        if (errResult.data is MaintenanceResponse) {
                            viewModel.setState(useCase.maintenance) { errResult.data as MaintenanceResponse }
                        }
                    } else {
                        viewModel.handleError(result, null)
                    }
                }
            }
        })
    }
}
