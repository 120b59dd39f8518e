package app.category.ui

import app.filter.ProductFilter
import brandi.response.CategoryData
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

/** J8: a category tab's products through CategoryListViewModel as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    private val api = StandIn().startForApp()

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    private fun idsIn(vararg categories: Int) = api.state.products
        .filter { it.category.id in categories || (it.category.parent?.id ?: -1) in categories }.map { it.id }.sorted()

    @Test
    fun aCategoryListsItsProductsAndASubCategoryTabNarrowsThem() {
        val tops = CategoryData(categoryId = 1, name = "Tops", depth = 1)
        val blouses = CategoryData(categoryId = 102, name = "Blouses", depth = 2, parentId = 1)
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, tops)
        val vm = KoinPlatform.getKoin().get<CategoryListViewModel> { parametersOf(tops, tops, listOf(tops, blouses), filter) }

        vm.loadData()
        awaitUntil { vm.state.productList.get(vm).isNotEmpty() && vm.isLoading.value == false }
        assertEquals(idsIn(1), vm.state.productList.get(vm).map { it.id }.sorted())

        vm.sendEvent(CategoryAction.FirstCategoryClick(blouses))
        awaitUntil { vm.state.productList.get(vm).map { it.id }.sorted() == idsIn(102) }
        assertEquals(idsIn(102), vm.state.productList.get(vm).map { it.id }.sorted())
    }
}
