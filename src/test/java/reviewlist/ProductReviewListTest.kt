package reviewlist

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.await
import reviewfilter.ReviewCategoryFilterTypeItem
import standin.awaitUntil
import standin.signInMember
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.json.jsonPrimitive
import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import org.robolectric.Robolectric
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import standin.startMainActivity
import app.compose.ReviewEvents

/** A product's reviews: the review list screen's view model (Koin as RootApplication starts it) loads photos, summary and reviews, each step going on to the next. */
@RunWith(RobolectricTestRunner::class)
class ProductReviewListTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theReviewsShowWithTheirPhotosAndCounts() {
        val vm = KoinPlatform.getKoin().get<ReviewListItemViewModel>()
        vm.productNo = "1005"
        vm.initialize()
        assertEquals(5, await { vm.imagesLive.value }.data.size)
        val meta = await { vm.metaDataLive.value }.data
        assertEquals(5 to 4, meta.total_review_count to meta.photo_review_count)
        val reviews = await { vm.reviewItemsLive.value }
        assertEquals(listOf("Choi Yuna", "Lee Sora", "Park Jiwoo", "Han Yerin", "Jung Hana"), reviews.map { it.user?.name })
        assertEquals(listOf(2, 0, 1, 1, 1), reviews.map { it.images?.size ?: 0 })

        // The review filter's height range, 160 to 170 cm, narrows them.
        vm.sortFilterLive.value = ReviewCategoryFilterTypeItem(minHeightPosition = 8, maxHeightPosition = 10)
        vm.refresh()
        assertEquals(listOf("Lee Sora", "Park Jiwoo"), await { vm.reviewItemsLive.value }.map { it.user?.name })
    }

    /** J12: the review list screen, opened by its route with a product's arguments, starts its own load and lists the product's reviews. */
    @Test
    fun theReviewListScreenOpenedByItsRouteListsTheReviews() {
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_reviewListFragment, bundleOf("productId" to "1005", "productName" to "Puff-sleeve blouse"))
        val screen = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ReviewListFragment>().lastOrNull()?.takeIf { it.viewModel.reviewItemsLive.value != null }
        }
        assertEquals(listOf("Choi Yuna", "Lee Sora", "Park Jiwoo", "Han Yerin", "Jung Hana"), screen.viewModel.items.map { it.user?.name })
        // The photo strip (shown from 4 photo reviews on): its title, its 5 photos, the last with its "more" entry to the photo page.
        val strip = await { screen.view?.findViewById<RecyclerView>(R.id.rv_review)?.takeIf { it.childCount > 0 } }
        assertEquals(listOf("포토리뷰 4건", 5, true), listOf(screen.requireView().findViewById<TextView>(R.id.tvPhotoReviewTitle).text.toString(), strip.childCount, strip.getChildAt(4)?.findViewById<View>(R.id.cl_more)?.isVisible))
        // A photo opens the photo page, which shows its reviewer under it.
        val page = await { strip.getChildAt(2).performClick(); screen.childFragmentManager.fragments.filterIsInstance<ReviewEvents>().firstOrNull() }
        assertEquals("Park Jiwoo", page.viewModel.uiState.let { it.photoReviews.get(page.viewModel)[it.currentIndex.get(page.viewModel)].review?.user?.nickname })
    }

    /** J12: a review row's body line names only the sizes its reviewer gave: the first review (Choi Yuna) gives her height alone. */
    @Test
    fun aReviewsBodyLineNamesOnlyTheSizesGiven() {
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_reviewListFragment, bundleOf("productId" to "1005", "productName" to "Puff-sleeve blouse"))
        val screen = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ReviewListFragment>().lastOrNull()?.takeIf { it.viewModel.reviewItemsLive.value != null }
        }
        assertEquals("155cm", await { screen.view?.findViewById<TextView>(R.id.tvBody)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    /** J12: a member likes a review, and its count rises; the report sheet sends a report on another with the picked reason. */
    @Test
    fun aMemberLikesOneReviewAndReportsAnother() {
        api.signInMember()
        val koin = KoinPlatform.getKoin()
        koin.get<MainViewModel>().sendPageEvent(PageEvent.BookmarkEvent.PostReviewsLikes("r2", null, "1005", null))
        awaitUntil { api.state.reviews.first { it["id"]!!.jsonPrimitive.content == "r2" }["like_count"]!!.jsonPrimitive.content == "2" }
        val vm = koin.get<ReviewListItemViewModel>()
        vm.productNo = "1005"
        vm.initialize()
        val liked = await { vm.reviewItemsLive.value }.first { it.id == "r2" }
        assertEquals(listOf(2, 2, true), listOf(liked.likeCount, liked.toggledLikeCount(), liked.isLiked))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ReviewReportDialogFragment().apply { arguments = bundleOf("reviewId" to "r3") }
        sheet.show(activity.supportFragmentManager, "report")
        awaitUntil { sheet.reviewList.isNotEmpty() }
        val rows = sheet.binding!!.rvReport
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(1).performClick()
        awaitUntil { sheet.pendingBundle != null }
        sheet.binding!!.tvOk.performClick()
        awaitUntil { api.state.reports.isNotEmpty() }
        assertEquals(listOf("r3", "2", "review"), api.state.reports.single().let { r -> listOf("item_id", "reason_id", "type").map { r[it]!!.jsonPrimitive.content } })
    }
}
