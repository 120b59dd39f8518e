package app.zenvatra

import app.bookmark.ui2.SelectionParam
import app.data.CashReceiptData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.awaitUntil

/** J17: a member's followed stores (and the stores recommended beside them) through ZenvaTraViewModel as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class FollowedStoresTest {
    private val api = StandIn().startForApp()

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    @Test
    fun aMemberSeesTheStoresTheyFollowAndTheOthersAsRecommendations() {
        val koin = KoinPlatform.getKoin()
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val vm = koin.get<ZenvaTraViewModel> { parametersOf(SelectionParam.BOOKMARKED_STORE) }

        awaitUntil { vm.store.zenvaTraList.get(vm).isNotEmpty() }

        assertEquals(listOf("s2", "s4"), vm.store.zenvaTraList.get(vm).map { it.id })
        assertEquals(listOf("s2", "s4"), vm.store.allZenvaTraIdList.get(vm))
        assertEquals(listOf("s1", "s3", "s5"), vm.store.recommendedStoreList.get(vm).map { it.id })
    }
}
