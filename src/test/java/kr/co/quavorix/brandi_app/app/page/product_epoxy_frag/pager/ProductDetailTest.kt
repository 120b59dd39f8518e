package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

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
import standin.signInMember
import org.koin.core.parameter.parametersOf
import standin.await

/** The product page's detail tab: its view model (Koin as RootApplication starts it) loads the product from products/{id}. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theProductPageShowsTheProductAndItsStore() {
        val vm = KoinPlatform.getKoin().get<DetailViewModel> { parametersOf("1010") }
        vm.initialize()
        val product = await { vm.productLiveData.value?.orderModelGroup }
        assertEquals("Ribbed turtleneck", product.productName)
        assertEquals("55200", product.salePrice)
        assertEquals("Stitch Studio", product.sellerName)
    }

    @Test
    fun anUnknownProductReportsTheServerError() {
        val vm = KoinPlatform.getKoin().get<DetailViewModel> { parametersOf("9999") }
        vm.initialize()
        assertEquals("reqProductsByProductIdSection1", await { vm.errorEvent.value?.second?.takeIf { it == "reqProductsByProductIdSection1" } })
        assertEquals(null, vm.productLiveData.value)
    }
}
