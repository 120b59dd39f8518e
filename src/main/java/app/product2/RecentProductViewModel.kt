/*
 * Keeps the recently viewed list in step with the local product history table. Loading and
 * deleting both re-read up to 900 recent entries into productList. A reload first reads only the
 * newest entry and skips the refresh when it equals the one already shown. onClear empties the
 * list through EmptyStateReducer.
 */
package app.product2

import app.base.ui.PagerScreenEvent
import app.data.DatabaseRepository
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import org.koin.core.component.get

class RecentProductViewModel : TabViewModel() {

    /**
     * Always true; isMainMyPage returns it.
     */
    private val loaded = true

    private val screenState = getState<State>()

    override fun createInitialState() = State(
        productList = createValueState(emptyList())
    )

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is RecentProductEvent.ProductEvent.ReloadEvent -> {
                val prevProducts = screenState.productList.resolveValue(this)
                // A limit of 1 reads only the newest stored entry, which is enough for the
                // comparison below.
                val newProducts =
                    get<DatabaseRepository>().databaseHelper.productHistoryDao.getRecentProducts(1L, ProductDataTable.DataType.RECENT_PRODUCT)
                // Reload only when the most recent stored product differs from the shown one
                if (newProducts.firstOrNull() == prevProducts.firstOrNull()) return
                refreshRecentProducts()
            }
            is RecentProductEvent.ProductEvent.DeleteProduct -> {
                // productId!! throws when the product has no id. The row is removed before the
                // list is read again, so the refresh no longer shows it.
                get<DatabaseRepository>().databaseHelper.productHistoryDao.removeProduct(event.product.productId!!, ProductDataTable.DataType.RECENT_PRODUCT)
                refreshRecentProducts()
            }
        }
    }

    fun refreshRecentProducts() {
        // Reads at most 900 of the newest recent-product entries.
        val recentProducts = get<DatabaseRepository>().databaseHelper.productHistoryDao.getRecentProducts(900L, ProductDataTable.DataType.RECENT_PRODUCT)
        // Loading is turned off before the new list is sent.
        setLoading(false)
        sendState(screenState.productList) { recentProducts }
    }

    override fun onClear() {
        // Start shows an empty list; onLoad then fills it.
        sendState(screenState.productList, EmptyStateReducer())
    }

    override fun onLoad() {
        refreshRecentProducts()
    }

    override fun isMainMyPage(): Boolean {
        return loaded
    }
}
