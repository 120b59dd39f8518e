package app.product.compose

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
import standin.await
import standin.awaitUntil

/** The wishlist's trash: its view model (Koin as RootApplication starts it) lists the trashed products, and removing one takes it off the list and off the server's trash. */
@RunWith(RobolectricTestRunner::class)
class TrashListTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun trashedProductsAreListedAndOneIsRemoved() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<TrashViewModel>()
        val products = await { vm.uiState.productList.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1011", "1003"), products.map { it.id })
        vm.sendEvent(TrashEvent.TrashItemEvent.ClearTrash("1011"))
        awaitUntil { vm.uiState.productList.snapshotFor(vm).size == 1 }
        assertEquals(listOf("1003"), vm.uiState.productList.snapshotFor(vm).map { it.id })
        assertEquals(listOf("1003"), api.state.members.first().trash)
    }
}
