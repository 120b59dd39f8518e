package kr.co.quavorix.brandi_app.app.page.payback.products_web

import app.home.mileage.PbMileagesViewModel
import brandi.response.PbSellerInfoData
import java.text.SimpleDateFormat
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import response.SizeDetailResponse.SizeDetail
import standin.awaitUntil
import standin.signInMember
import org.junit.Rule
import standin.StandInRule

/** J26: a member stays on a payback store's page through the visit countdown, and the visit's mileage is paid once that day. */
@RunWith(RobolectricTestRunner::class)
class VisitMileageTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aStoreVisitPaysItsMileage() {
        // A login also keeps the member's id (signInMember, as users/self does), which the visit sends as its ad id.
        api.signInMember()
        val earned = { api.state.mileages.filter { it["state"]?.jsonPrimitive?.content == "completed" }.sumOf { it["mileage"]!!.jsonPrimitive.content.toInt() } }
        val before = earned()
        val store = PbSellerInfoData.DataBean("1", "Maple Closet", "Maple Closet", "cafe24", "https://maple.example/")
        val page = KoinPlatform.getKoin().get<ProductWebViewModel> {
            parametersOf(store, SizeDetail(sellerNo = "1", mileage = 30, mileageUnit = 10, visitCountdownEnabled = true))
        }

        // The page ticks the countdown from 10 each second (its first tick came with it); the tick after 0 posts the visit.
        repeat(11) { page.onEvent(ViewEvent.CountdownTick) }
        awaitUntil(seconds = 5) { earned() > before }
        assertEquals(before + 30, earned())
        assertEquals(setOf("${java.time.LocalDate.now()} 1"), api.state.visits["u1"])
        // The visit's row heads the member's mileage page, dated in the form the page's row reads.
        val mileages = KoinPlatform.getKoin().get<PbMileagesViewModel>()
        awaitUntil(seconds = 5) { mileages.mileageState.isApiCall.get(mileages) }
        assertEquals(30, mileages.mileageState.mileages.get(mileages).first().mileage)
        SimpleDateFormat("yyyy.MM.dd HH:mm").parse(mileages.mileageState.mileages.get(mileages).first().createdTime)
    }
}
