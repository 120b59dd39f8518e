package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.intro.IntroViewModel
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.BookmarkFolderData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.await
import standin.signInMember

/** A wishlist folder opened: its view model (Koin as RootApplication starts it, with the folder and order filter FolderDetailFragment passes) lists the folder's products from bookmarks/folders/{id}. */
@RunWith(RobolectricTestRunner::class)
class FolderDetailTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aFolderListsItsProducts() {
        api.signInMember()
        // The intro stores the categories, whose root the folder's product filter starts from.
        val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
        await { intro.navigationEvent.value }
        val order = OrderFilter(ProductFilter.DeliveryOption.BOOKMARK_PRODUCT, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false)
        val vm = KoinPlatform.getKoin().get<FolderDetailViewModel> { parametersOf(BookmarkFolderData("11", "Winter wishes"), order) }
        vm.initialize()
        val products = await { vm.uiState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1020", "1008"), products.map { it.id })
    }
}
