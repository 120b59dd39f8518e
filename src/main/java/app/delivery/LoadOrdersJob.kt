/*
 * Loads one page of up to 30 orders for the selected order and chip, appends them to the delivery
 * list, and records whether more pages may exist. Paging uses a cursor: the id of the last item
 * received is stored in the view model's errorMessage field and sent as a less-than bound on the
 * next call. A null cursor starts from offset 0.
 */
package app.delivery

import brandi.response.DeliveryListData
import brandi.response.DeliveryListData.DataEntity
import app.listing.query.SearchQueryBuilder
import app.model.Result

internal class LoadOrdersJob(private val viewModel: DeliveryListViewModel) {
    public final suspend fun invoke() {
        with(viewModel) {
            val searchQueryBuilder = SearchQueryBuilder()
            searchQueryBuilder.setLimit(30)
            val lastId = errorMessage
            if (lastId == null) {
                searchQueryBuilder.setOffset(0)
            } else {
                searchQueryBuilder.setLessThan(lastId)
            }
            // Name, telephone and code parameters are added only when hasFilter() is true.
            if (hasFilter()) {
                searchQueryBuilder.putParam("name", customerName)
                searchQueryBuilder.putParam("telephone", customerTelephone)
                searchQueryBuilder.putParam("code", customerCode)
            }
            val result = orderService.getOrderList(
                getSelectedOrderId(),
                deliveryState.selectedChip.get(viewModel).toString(),
                searchQueryBuilder.params
            )
            catchFlow(result.filteredFlow())
                .collect(
                    { result ->
                        if (result is Result.Success<*>) {
                            val detail = result.data as DeliveryListData?
                            updateCheckedStates(viewModel, detail?.data ?: emptyList<DataEntity>())
                            // Any non-empty page keeps hasNext true, so paging stops only after an
                            // empty page. For example, a page of 12 items still allows another
                            // request.
                            hasNext.value = detail?.data.isNullOrEmpty().not()
                            updateState(deliveryState.deliveryList) { it + detail?.data.orEmpty() }
                            if (!detail?.data.isNullOrEmpty()) {
                                errorMessage = detail?.data?.last()?.id
                            }
                        } else if (result is Result.Error) {
                            handleServerData(result, null)
                        }
                    })
        }
    }
}
