package point.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.PointAllData
import brandi.response.PointData
import brandi.response.PointListItem
import kotlinx.coroutines.launch

/**
 * The member's points page: the figures at the top (users/self/point, no filter) and the point
 * history below, paged 30 at a time. Registering a point coupon refreshes both.
 */
class PointListViewModel(
    val deliveryApi: DeliveryApi,
) : TabViewModel() {

    /** The figures at the top of the page (points held, points about to expire). */
    val pointData = MutableLiveData<PointData>()

    /** The points the member can spend, as the last no-filter request returned them. */
    val pointLiveData = MutableLiveData<Int>()

    /** The last history page as the server sent it. */
    val pointAllLiveData = MutableLiveData<PointAllData>()

    /** The history entries loaded so far; each page is appended. */
    val pointListLiveData = MutableLiveData<List<PointListItem>>()

    /** Set to "postCouponsPoint" each time a point coupon registers. */
    val postCouponsLiveData = MutableLiveData<String>()

    /** Whether a request of this page is running. */
    val loadingEvent: LiveData<Boolean>
        get() = loadingState

    /** The history list after a page was appended or the list was cleared. */
    val listChanged: LiveData<List<PointListItem>>
        get() = pointListLiveData

    /**
     * Posted when the page should close; an error, when one is given, is shown after it closed.
     */
    val finishEvent = MutableLiveData<FinishEvent?>()

    /** The id the last history page reported, or null before the first page and on an empty one. */
    var lastItemId: String? = null

    class FinishEvent(val message: String?, val error: Result.Error?)

    init {
        // The figures load first; once they arrive, pointUpdateHandler loads the history.
        refreshData()
    }

    /** Whether the figures at the top have been loaded. */
    fun isNoFilterLoaded(): Boolean = pointData.value != null

    /** Whether another history page can follow the ones loaded. */
    fun updateHasMore(hasMore: Boolean) {
        isVisible = hasMore
    }

    /**
     * The points changed (a coupon registered, or new figures arrived): the history is loaded
     * again from its first page.
     */
    fun pointUpdateHandler() {
        clearPages()
        requestFirstPage()
    }

    /**
     * Pull-to-refresh: the figures and the history are both loaded again.
     */
    fun refreshData() {
        viewModelScope.launch { getPointNoFilterCoroutine(this@PointListViewModel) }
    }

    override fun onClear() {
        lastItemId = null
        pointListLiveData.value = emptyList()
    }

    /**
     * Requests the next history page; its offset is the number of entries already loaded.
     */
    override fun onLoad() {
        val query = SearchQueryBuilder()
        query.setOffset(pointListLiveData.value?.size ?: 0)
        query.setLimit(PAGE_SIZE)
        viewModelScope.launch { getPointCoroutine(this@PointListViewModel, query) }
    }

    companion object {
        /** A full page; fewer entries mean the history ended. */
        const val PAGE_SIZE = 30
    }
}
