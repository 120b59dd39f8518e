/*
 * Waits for SpecialPriceViewModel, taken from Koin, to load. It then checks its product list
 * against the api state's special-price products and that its time-sale list is not empty.
 */
package app.shop.discount

import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil

/** J5: the home feed's special-price tab, its view model as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpecialPriceTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theSpecialPriceTabListsTheSpecialPriceProductsAndTheTimeSale() {
        val vm = KoinPlatform.getKoin().get<SpecialPriceViewModel>()
        awaitUntil { vm.screenState.productList.get(vm).isNotEmpty() }

        val special = api.state.products.filter { it.isSpecialPrice }
        // Ids are compared in order, so the view model must keep the order the state holds. Unlike
        // a sorted comparison, any reordering fails here.
        assertEquals(special.map { it.id }, vm.screenState.productList.get(vm).map { it.id })
        assertTrue(vm.screenState.timeSaleProductList.get(vm).isNotEmpty())
    }
}
