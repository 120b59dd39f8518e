package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.page.handlers.OnChangeReviewTextEvent
import app.page.handlers.OnClickRegisterEvent
import app.page.handlers.OnClickStarRatingEvent
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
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
import org.robolectric.Shadows.shadowOf
import review.ReviewProductTmpData
import standin.StandIn
import standin.signInMember
import standin.await

/** Writing a review: the review screen's view model (Koin as RootApplication starts it) posts a member's review to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReviewWriteTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    private fun writeReview(text: String): Int {
        api.signInMember()
        val ordered = ReviewProductTmpData(productId = "1024", parentId = "1024", optionName = "Black / 240", sellerId = "s4", orderDetailNo = "OD-1")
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
        val posted = await { api.state.reviews.drop(before).firstOrNull() }
        assertEquals(listOf("1024", "Kim Minji", text, "5"), listOf("product_id", "user", "text", "satisfaction").map { posted[it]!!.toString().trim('"') })
    }

    @Test
    fun aReviewUnderThirtyCharactersIsNotSent() {
        val before = writeReview("  Nice shoes, good fit.   ")
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(before, api.state.reviews.size)
    }
}
