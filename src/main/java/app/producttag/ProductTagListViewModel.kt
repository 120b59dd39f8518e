package app.producttag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import kotlinx.coroutines.launch
import app.listing.query.SearchQueryBuilder
import brandi.response.ProductListData
import app.tabs.DelegatingTabViewModel
import java.util.HashMap

class ProductTagListViewModel(val repository: ShopApi) : DelegatingTabViewModel() {

    var tagQuery: String? = null
    var nameQuery: String? = null
    var nextCursor: String? = null
    val tagList = MutableLiveData<List<ProductListData.ProductDataBean>>()

    /**
     * Each request asks for 30; a cursor is sent as lt, otherwise the request starts at offset 0.
     */
    fun buildQueryParams(): HashMap<String, String> {
        val builder = SearchQueryBuilder()
        builder.putIntParam(30, "limit")
        val cursor = nextCursor
        if (cursor != null) {
            builder.putParam("lt", cursor)
        } else {
            builder.setOffset(0)
        }
        return builder.hashMap()
    }

    /** Whether another page may follow (a full page came back), as the tag requests report it. */
    fun setHasMore(hasMore: Boolean) = onVisibilityChanged(hasMore)

    /**
     * Clearing nextCursor makes the next request start again from offset 0.
     */
    override fun onClear() {
        nextCursor = null
        tagList.setValue(null)
    }

    override fun onLoad() {
        val query = tagQuery
        // A tag search runs when tagQuery is not null; otherwise the name query is tried
        // instead.
        val queryMissing = arrayOf<Any?>(query).contains(null)
        if (!queryMissing) {
            checkNotNull(query)
            viewModelScope.launch { getTagsProduct(query) }
        }
        val initialLoader = InitialTagLoader(this)
        if (queryMissing) initialLoader.invoke()
    }
}
