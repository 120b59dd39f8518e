/*
 * Fetches the payback store list view model from Koin for a signed-in member. It then bookmarks a
 * store through MainViewModel's page event and refetches, so the same list must now mark that
 * store as bookmarked.
 */
package app.compose.callbacks

import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil
import standin.signInMember

/** J33: the payback home lists the stores that run payback; a member's bookmark of one adds it to their stores. */
@RunWith(RobolectricTestRunner::class)
class PaybackStoresTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theHomeListsPaybackStoresAndAMemberBookmarksOne() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val home = koin.get<PayBackMainStoreListViewModel>()
        awaitUntil(seconds = 5) { home.bindings.screenSellerList.get(home).isNotEmpty() }
        assertEquals(listOf("Maple Closet", "Stitch Studio"), home.bindings.screenSellerList.get(home).map { it.sellerName })

        koin.get<MainViewModel>().sendPageEvent(PageEvent.BookmarkEvent.PostPayBackSellerBookmark("3"))
        // The bookmark reaches the server state asynchronously, and a refetch before it lands
        // would show the old flag.
        awaitUntil(seconds = 5) { api.state.members.first().followedSellers.contains("3") }
        home.fetchStores(false)
        // single also fails the test if store 3 is listed twice or is not listed at all.
        awaitUntil(seconds = 5) { home.bindings.screenSellerList.get(home).single { it.sellerNo == "3" }.sellerBookmarkYn }
    }
}
