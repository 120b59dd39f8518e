package app.event

import androidx.lifecycle.MutableLiveData
import api2.ShopApi
import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependency of EventPageViewModel, made per request by the Koin factory (FilterStoreFactory).
 * EventPageViewModel keeps it as productApi: it loads the event's products with the filter query
 * the event page builds when the body shows filter options.
 */
class FilterStore : KoinComponent {

    private val shopApi: ShopApi by inject()

    private val scope = MainScope()
    private var loadJob: Job? = null

    /** Products per page of the filtered list. */
    val pageSize = 30

    /** The result of the last load. */
    val products = MutableLiveData<Result<ProductListData>>()

    /**
     * Loads the event's products with [query]. A newer load replaces one still running; without an
     * event id nothing is requested.
     */
    fun loadProducts(eventId: String?, query: SearchQueryBuilder) {
        val id = eventId ?: return
        loadJob?.cancel()
        loadJob = scope.launch {
            shopApi.getEventProductsById(id, query.params).collect { products.value = it }
        }
    }
}
