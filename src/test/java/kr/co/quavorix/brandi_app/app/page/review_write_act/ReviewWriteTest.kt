package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.page.handlers.OnChangeReviewTextEvent
import app.page.handlers.OnClickRegisterEvent
import app.page.handlers.OnClickStarRatingEvent
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import review.ReviewProductTmpData
import standin.StandInRule
import standin.signInMember
import standin.await
import androidx.lifecycle.viewModelScope
import app.listing.query.SearchQueryBuilder
import app.page.review.ProductsReviewsAvailableFetch
import app.page.review.WritableReviewViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import standin.startMainActivity
import app.base.ui.Tagged
import app.page.handlers.ReviewSizeEffect
import app.page.handlers.ReviewSizeSelectionViewModel
import kotlinx.coroutines.flow.first

/** Writing a review: the review screen's view model (Koin as RootApplication starts it) posts a member's review to the stand-in;
 * My Page's writable reviews list the member's delivered order item, which may be reviewed. */
@RunWith(RobolectricTestRunner::class)
class ReviewWriteTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    private fun writeReview(text: String): Int {
        api.signInMember()
        val ordered = ReviewProductTmpData(productId = "1024", parentId = "1024", optionName = "Black / 240", sellerId = "4", orderDetailNo = "OD-1")
        val vm = KoinPlatform.getKoin().get<ReviewWriteViewModel> {
            parametersOf("review_write", ordered, ReviewWriteActivity.ReviewType.WRITE, ReviewsBean())
        }
        val before = api.state.reviews.size
        vm.sendEvent(OnClickStarRatingEvent(5))
        vm.sendEvent(OnChangeReviewTextEvent(TextFieldValue(text)))
        vm.sendEvent(OnClickRegisterEvent(ArrayList<Any>()))
        return before
    }

    @Test
    fun aMemberPostsAReviewOfAnOrderedProduct() {
        val text = "Light and comfortable, I walked all day in them without sore feet."
        val before = writeReview(text)
        // Dropping the earlier count leaves only this test's review, and the block gives null
        // until it arrives.
        val posted = await { api.state.reviews.drop(before).firstOrNull() }
        assertEquals(listOf("1024", "Kim Minji", text, "5"), listOf("product_id", "user", "text", "satisfaction").map { posted[it]!!.toString().trim('"') })
    }

    @Test
    fun aClothingReviewIsPostedWithTheSizesSavedInTheSizeSheet() {
        api.signInMember()
        val ordered = ReviewProductTmpData(productId = "1011", parentId = "1011", optionName = "Black/S", sellerId = "2", orderDetailNo = "1011")
        val write = KoinPlatform.getKoin().get<ReviewWriteViewModel> { parametersOf("review_write", ordered, ReviewWriteActivity.ReviewType.WRITE, ReviewsBean()) }
        // The form's options (reviews/additional-info): the slacks are clothing, so the member's sizes come from the size sheet.
        val info = await { write.uiState.reviewAdditionalInfoData.value(write)?.takeIf { write.uiState.isCloth.value(write) } }
        val sheet = KoinPlatform.getKoin().get<ReviewSizeSelectionViewModel> { parametersOf(info) }
        var saved: Tagged? = null
        // The collector starts before save(), so it can catch the sheet's first effect.
        sheet.viewModelScope.launch { saved = sheet.effectFlow.first() }
        sheet.save()
        // The sizes the sheet saved go to the form before rating and text, and the post carries
        // them.
        write.sendEvent(ReviewWriteEvent.SetSizeEvent((await { saved } as ReviewSizeEffect.SaveReviewSizeEffect).data))
        write.sendEvent(OnClickStarRatingEvent(4))
        write.sendEvent(OnChangeReviewTextEvent(TextFieldValue("Soft fabric and a relaxed wide fit; the length is right.")))
        write.sendEvent(OnClickRegisterEvent(ArrayList<Any>()))
        // The product id keeps its JSON quotes here, and height and satisfaction are compared
        // without trimming.
        val posted = await { api.state.reviews.lastOrNull()?.takeIf { it["product_id"].toString() == "\"1011\"" } }
        assertEquals(listOf("163", "4"), listOf("height", "satisfaction").map { posted[it].toString() })
    }

    @Test
    fun aReviewUnderThirtyCharactersIsNotSent() {
        // The text is 21 characters once trimmed and 26 with its spaces, so it is under thirty
        // either way.
        val before = writeReview("  Nice shoes, good fit.   ")
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(before, api.state.reviews.size)
    }

    @Test
    fun aMemberFindsTheirDeliveredItemToReview() {
        api.signInMember()
        val writable = KoinPlatform.getKoin().get<WritableReviewViewModel>()
        val items = await { writable.writableReviews.value?.takeIf { it.isNotEmpty() } }
        // Both the listed ids and the writable count are checked in one comparison.
        assertEquals(listOf("1011") to 1, items.map { it.reviewId } to writable.writableCount.value)

        // As the list's row does when tapped: the availability of that order item's review.
        val params = SearchQueryBuilder().apply { putParam("order-detail-no", items[0].reviewId) }
        // The row's reviewId is sent as the order-detail number, and the fetch sets the selected
        // review whose availability is checked.
        writable.viewModelScope.launch { ProductsReviewsAvailableFetch(writable, items[0].product!!.id!!, params, items[0]).fetch() }
        assertTrue(await { writable.selectedReview.value }.first.isAvailable)

        // My Page › 나의 리뷰: the tab strip shows both lists' counts, and the writable row its product's name and option.
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_myReviewListFragment, bundleOf("position" to 0, "isTabSelectWhenEnter" to false))
        // Each tab label carries its list's count, and the writable row shows its product's name.
        val shown = listOf("리뷰작성 (1)", "리뷰내역 (1)", "Wide slacks")
        val screen = await { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MyReviewListFragment>().lastOrNull()?.view?.takeIf { texts(it).containsAll(shown) } }
        // The writable row also shows its option text, which contains a " / " separator.
        assertTrue(texts(screen).any { it.contains(" / ") })
    }

    /**
     * Collects the text of every TextView under the view, depth-first; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
