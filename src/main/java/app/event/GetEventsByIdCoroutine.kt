/*
 * Loads one event by id and publishes it: the API source passes through catchFlow and
 * filteredFlow, then each success turns visibility off and posts its data to eventData, while each
 * error goes to handleServerData tagged getEventsById, the name the event page's error handler
 * matches.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import api2.ShopApi
import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun EventPageViewModel.getEventsById(eventId: String) {
    val queryBuilder = SearchQueryBuilder()
    var params = queryBuilder.params
    val shopApi: ShopApi = productService
    val pendingSource = shopApi.getEventsById(eventId, params)
    val flow = catchFlow(pendingSource)
    val results = filteredFlow(flow)
    results.collectLatest { result ->
        when (result) {
            is Result.Success<*> -> {
                val data = result.data
                onVisibilityChanged(false)
                val mutableLiveData = eventData as MutableLiveData<Any?>
                mutableLiveData.postValue(data)
            }
            is Result.Error -> {
                handleServerData(result, "getEventsById")
            }
        }
    }
}
