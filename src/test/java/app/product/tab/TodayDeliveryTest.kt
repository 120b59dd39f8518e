/*
 * Drives three Today-tab paths. TodayViewModel, built by Koin with a category and a TODAY filter,
 * must list the today-delivery products from the rule's api state and split them into a top part
 * and the rest. MainViewModel must load a today headline. A PagerTodayCategoryScreen opened on a
 * child category must read its category rows from the cache database written just before. The
 * first two wait with awaitUntil for their asynchronous loads.
 */
package app.product.tab

import app.data.DatabaseRepository
import app.data.mapper.toCategoryTable
import app.filter.ProductFilter
import brandi.response.CategoryData
import brandi.response.DataType2
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil

/** J6: a Today tab page's products through TodayViewModel as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TodayDeliveryTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theTodayTabListsTheTodayDeliveryProductsWithTheFirstFourAboveTheBanners() {
        val today = CategoryData(categoryId = 1, name = "Tops", depth = 1)
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.TODAY, today)
        val vm = KoinPlatform.getKoin().get<TodayViewModel> { parametersOf(today, filter, today, listOf(today)) }

        awaitUntil { vm.todayState.productList.get(vm).isNotEmpty() }

        val products = vm.todayState.productList.get(vm)
        // Both sides are sorted, so this checks which products are listed, not their order.
        assertEquals(api.state.products.filter { it.isTodayDelivery }.map { it.id }.sorted(), products.map { it.id }.sorted())
        // Together with the next line this partitions the list: with 6 products, top holds the
        // first 4 and middle the last 2; with 3, top holds all 3 and middle is empty.
        assertEquals(products.take(4), vm.todayState.topProductList.get(vm))
        assertEquals(products.drop(4), vm.todayState.middleProductList.get(vm))
    }

    @Test
    fun theTodayTabsHeadlineTellsWhenTodaysOrdersArrive() {
        val main = KoinPlatform.getKoin().get<MainViewModel>()

        main.loadTodayInfo()
        // todayInfo fills in after loadTodayInfo returns, so the headline is polled until it
        // appears.
        awaitUntil { main.todayInfo.value.currentTodayDelivery() != null }

        assertEquals("Order by midnight, arrives tomorrow", main.todayInfo.value.currentTodayDelivery()?.arrivalExpectedText)
    }

    /** J6: a today page opened on a child category (PagerTodayCategoryScreen) lists the child's parent and its children. */
    @Test
    fun aChildCategorysTodayPageListsItsParentAndSiblings() {
        val k = KoinPlatform.getKoin()
        val parent = CategoryData(categoryId = 9100, name = "Tops", depth = 2, order = 1)
        val child = CategoryData(categoryId = 9101, name = "Tees", depth = 3, order = 1, parentId = 9100)
        // The third row copies the child with id 9102 and order 2, which gives the parent two
        // children.
        for (c in listOf(parent, child, child.copy(categoryId = 9102, name = "Shirts", order = 2))) {
            // apply sets the TODAY type on the category itself before it is mapped to a table row
            // and written.
            k.get<DatabaseRepository>().cacheStore.dao.create(toCategoryTable(c.apply { dataType = DataType2.TODAY }))
        }
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.TODAY, parent)
        // The assertion follows with no wait, so the category list must already be filled once the
        // screen is built.
        val vm = PagerTodayCategoryScreen(k.get(), k.get(), k.get(), parent, child, filter, 1).navigator

        // The parent comes first, then its two children.
        assertEquals(listOf(9100, 9101, 9102), vm.todayState.firstCategoryList.get(vm).map { it.categoryId })
    }
}
