package reviewlist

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
import standin.await

/** A product's reviews: the review list screen's view model (Koin as RootApplication starts it) loads photos, summary and reviews step by step. */
@RunWith(RobolectricTestRunner::class)
class ProductReviewListTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theReviewsShowWithTheirPhotosAndCounts() {
        val vm = KoinPlatform.getKoin().get<ReviewListItemViewModel>()
        vm.productNo = "1005"
        vm.initialize()
        assertEquals(3, await { vm.imagesLive.value }.data.size)
        vm.onLoad()
        val meta = await { vm.metaDataLive.value }.data
        assertEquals(3 to 2, meta.total_review_count to meta.photo_review_count)
        vm.onLoad()
        val reviews = await { vm.reviewItemsLive.value }
        assertEquals(listOf("Choi Yuna", "Lee Sora", "Park Jiwoo"), reviews.map { it.user?.name })
        assertEquals(listOf(2, 0, 1), reviews.map { it.images?.size ?: 0 })
    }
}
