package app.notice3

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.await
import kr.co.quavorix.brandi_app.app.page.notice.detail.NoticeDetailFragment
import app.navigation.NavigationEvent2
import app.navigation2.NavigationEventHandler3
import standin.startMainActivity
import standin.awaitUntil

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

    /** A notice opened from the list (its navigation puts the number) loads that notice. */
    @Test
    fun aNoticeOpensWithItsNumber() {
        val (main, _) = startMainActivity()
        // The list's row click, as its navigation handler opens the page.
        KoinPlatform.getKoin().get<NavigationEventHandler3>().handleEvent(main, NavigationEvent2.GoToNoticeDetailFragmentEvent(1))
        val page = await { (main.currentTab?.value?.childFragmentManager?.primaryNavigationFragment as? NoticeDetailFragment)?.viewModel }
        assertEquals(1, page.noticeId)
        awaitUntil { page.notice.value != null }
        assertEquals("Holiday delivery schedule", page.notice.value?.title)
    }
}
