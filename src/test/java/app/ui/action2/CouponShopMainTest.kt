package app.ui.action2

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.awaitUntil

/** J34: the payback coupon shop's main page lists the brands whose gift coupons it sells. */
@RunWith(RobolectricTestRunner::class)
class CouponShopMainTest {
    private lateinit var api: StandIn

    @Before
    fun start() {
        api = StandIn().startForApp()
    }

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    @Test
    fun theMainPageListsTheCouponShopBrands() {
        val main = KoinPlatform.getKoin().get<CouponShopMainViewModel>()
        awaitUntil(seconds = 5) { main.store.couponShopList.value(main).isNotEmpty() }
        assertEquals(listOf("Cafe", "Cinema"), main.store.couponShopList.value(main).map { it.name })
    }
}
