package app.bookmark2

import app.data.CashReceiptData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import org.koin.core.parameter.parametersOf
import standin.await

/** Back-in-stock: the restock screen's view model (Koin as RootApplication starts it) lists the member's bookmarked products that came back in stock. */
@RunWith(RobolectricTestRunner::class)
class RestockListTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    private fun signIn(): CashReceiptData = KoinPlatform.getKoin().get<CashReceiptData>().apply {
        accessToken = api.state.login("member@example.com", "standin-pass")
        isLoggedIn = true
    }

    @Test
    fun onlyRestockedBookmarksAreListedWithTheFolders() {
        signIn()
        val vm = KoinPlatform.getKoin().get<RestockViewModel> { parametersOf(true) }
        vm.initialize()
        val products = await { vm.bookmarkState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1020", "1008"), products.map { it.id })
        assertEquals(listOf("0", "11", "12"), vm.bookmarkState.folderFilters.snapshotFor(vm).map { it.folderId })
    }
}
