/*
 * Checks the overseas category listing in two ways. The first builds its page view model directly
 * with Koin parameters; the second navigates the main activity to the overseas page and reads its
 * Compose nodes. The first test compares ids as sorted lists, so it checks which products appear
 * but not their order.
 */
package app.home.products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import app.data.DatabaseRepository
import app.filter.ProductFilter
import com.brandicorp.brandi3.R
import standin.awaitClickable
import standin.startMainActivity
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
        // The second test looks up the same id, 2231, in the category cache, so both tests work on
        // one category.
        val overseas = CategoryData(categoryId = 2231, name = "Overseas", depth = 0)
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, overseas)
        // parametersOf passes values by position, so this order must match what the Koin
        // definition reads.
        val vm = KoinPlatform.getKoin().get<PhotoReviewImagesViewModel> { parametersOf(overseas, filter, overseas, listOf(overseas)) }

        // The list key is read against vm each time, so the wait ends as soon as any product
        // arrives.
        awaitUntil { vm.uiKeys.productList.get(vm).isNotEmpty() }

        assertEquals(api.state.products.filter { it.isOverseas }.map { it.id }.sorted(),
            vm.uiKeys.productList.get(vm).map { it.id }.sorted())
    }

    /** J7: the overseas page (as the home banner opens it) shows a tab's filter button without a count while nothing is picked. */
    @Test
    fun theOverseasPagesFilterButtonShowsNoCountUnpicked() {
        val (main, nav) = startMainActivity()
        // !! fails the test if the cache holds no category 2231 after the activity has started.
        val overseas = KoinPlatform.getKoin().get<DatabaseRepository>().cacheStore.getCategoryById(2231)!!
        nav.navigate(R.id.action_global_overseaCategoryFragment, bundleOf("categoryDataEntity" to overseas,
            "productFilter" to ProductFilter.of(ProductFilter.DeliveryOption.CATEGORY, overseas)))
        // The tab is opened by running its click action directly, with no touch dispatched.
        awaitClickable(main.window.decorView, "Overseas shoes").config[SemanticsActions.OnClick].action!!.invoke()
        val filterButton = awaitClickable(main.window.decorView, "필터")
        // The button's text entries must be exactly 필터, with no count appended while nothing is
        // picked.
        assertEquals(listOf("필터"), filterButton.config[SemanticsProperties.Text].map { it.text })
    }
}
