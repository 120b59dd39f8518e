/*
 * Writes two products into the recent-product history, then checks that RecentProductViewModel
 * lists them newest first and that a DeleteProduct event drops the chosen entry. No StandInRule is
 * used here. Koin is stopped after each test so the next one starts a fresh container.
 */
package app.product2

import android.os.Looper
import app.data.DatabaseRepository
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32: the recently viewed screen's list through RecentProductViewModel as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class RecentProductScreenTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theScreenListsViewedProductsNewestFirstAndDeletesOne() {
        val koin = KoinPlatform.getKoin()
        val dao = koin.get<DatabaseRepository>().databaseHelper.productHistoryDao
        for (id in listOf("1", "2")) {
            dao.upsertRecentProduct(ProductDataTable().apply { this.id = id; name = "product $id"; price = "1000"; salePrice = "900" },
                ProductDataTable.DataType.RECENT_PRODUCT)
            // Pausing between writes spaces them in time, so newest first puts 2, written last,
            // ahead of 1.
            Thread.sleep(3)
        }
        val vm = koin.get<RecentProductViewModel>()
        // The list handle is taken from the state once and read again with get(vm) after each
        // step.
        val list = (vm.currentState() as State).productList

        vm.loadData()
        assertEquals(listOf("2", "1"), list.get(vm).map { it.productId })

        vm.sendEvent(RecentProductEvent.ProductEvent.DeleteProduct(list.get(vm)[0]))
        // Idling the main looper runs whatever the event queued there before the list is read
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1"), list.get(vm).map { it.productId })
    }
}
