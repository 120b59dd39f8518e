package storedetail

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.awaitUntil

/** J14: a store's page (the store, then all its products) through the store detail view model as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailTest {
    private val api = StandIn().startForApp()

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    @Test
    fun aStoreShowsItselfAndAllItsProductsAndACategoryNarrowsThem() {
        val vm = KoinPlatform.getKoin().get<DeliveryViewModel> { parametersOf("s1", false) }

        vm.loadData()
        awaitUntil { vm.state.products.get(vm).isNotEmpty() }

        val seller = api.state.sellers.getValue("s1")
        assertEquals(seller.name, vm.state.seller.get(vm)?.name)
        assertEquals(api.state.products.filter { it.seller == seller }.map { it.id }.sorted(),
            vm.state.products.get(vm).map { it.id }.sorted())

        val tops = vm.state.categories.get(vm).first { it.categoryId == 1 }
        vm.sendEvent(ViewAction.CategoryClick.ClickCategory(tops))
        val topsIds = api.state.products.filter { it.seller == seller && it.category.parent?.id == 1 }.map { it.id }.sorted()
        awaitUntil { vm.state.products.get(vm).map { it.id }.sorted() == topsIds }
        assertEquals(topsIds, vm.state.products.get(vm).map { it.id }.sorted())
    }
}
