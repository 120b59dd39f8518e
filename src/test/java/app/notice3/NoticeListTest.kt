package app.notice3

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.await

/** My Page -> Notice: the list screen's view model, as Koin (started by RootApplication) builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theNoticesShowNewestFirst() {
        val vm = KoinPlatform.getKoin().get<NoticeListViewModel>()
        val titles = await { vm.noticeListState.normalNoticeList.snapshotFor(vm).map { it.title }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Updated terms of service", "Holiday delivery schedule"), titles)
    }
}
