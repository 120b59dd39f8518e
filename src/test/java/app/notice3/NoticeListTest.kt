package app.notice3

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

/** My Page -> Notice: the list screen's view model, as Koin (started by RootApplication) builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theNoticesShowNewestFirst() {
        val vm = KoinPlatform.getKoin().get<NoticeListViewModel>()
        val titles = await { vm.noticeListState.normalNoticeList.snapshotFor(vm).map { it.title }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Updated terms of service", "Holiday delivery schedule"), titles)
    }
}
