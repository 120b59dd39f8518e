package app.bookmark2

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
import standin.signInMember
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

    @Test
    fun onlyRestockedBookmarksAreListedWithTheFolders() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<RestockViewModel> { parametersOf(true) }
        val products = await { vm.bookmarkState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1020", "1008"), products.map { it.id })
        assertEquals(listOf("0", "11", "12"), vm.bookmarkState.folderFilters.snapshotFor(vm).map { it.folderId })
    }
}
