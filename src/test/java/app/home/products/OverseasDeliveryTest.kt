package app.home.products

import app.filter.ProductFilter
import brandi.response.CategoryData
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil

/** J7: the overseas tab's "all" page through its page view model as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OverseasDeliveryTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theOverseasTabListsTheOverseasProducts() {
        val overseas = CategoryData(categoryId = 2231, name = "Overseas", depth = 0)
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, overseas)
        val vm = KoinPlatform.getKoin().get<PhotoReviewImagesViewModel> { parametersOf(overseas, filter, overseas, listOf(overseas)) }

        awaitUntil { vm.uiKeys.productList.get(vm).isNotEmpty() }

        assertEquals(api.state.products.filter { it.isOverseas }.map { it.id }.sorted(),
            vm.uiKeys.productList.get(vm).map { it.id }.sorted())
    }
}
