package cart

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

/** A member's cart: the cart screen's view model (Koin as RootApplication starts it) loads the member's cart from the server. */
@RunWith(RobolectricTestRunner::class)
class MemberCartTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aMemberSeesTheirCartByStore() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<CartViewModel>()
        vm.initialize()
        val rows = await { vm.stateFlow.sellerRows.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(
            listOf("Maple Closet" to listOf("Basic crew tee" to 2), "Step Up" to listOf("Canvas sneakers" to 1)),
            rows.map { row -> row.seller!!.name to row.seller!!.allProducts.map { it.name to it.quantity() } },
        )
    }
}
