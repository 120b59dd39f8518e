/*
 * Tests following sellers against the rule's api state. It covers the followed list and its
 * recommendations from ZenvaTraViewModel built with SelectionParam.BOOKMARKED_STORE, following and
 * unfollowing through MainViewModel.changeStoreBookMarks, and the new-arrivals list from
 * ObbeNexViewModel. Each test signs a member in first and then polls the view model's holder until
 * it fills. It checks both the view model's lists and the server state's followedSellers, from
 * which the expected ids are derived.
 */
package app.zenvatra

import app.bookmark.ui2.SelectionParam
import app.data.CashReceiptData
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil
import standin.signInMember
import app.obbenex.ObbeNexType
import brandi.response.BookMarkRoute
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel

/** J17: a member's followed stores (and the stores recommended beside them) through ZenvaTraViewModel as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class FollowedStoresTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheStoresTheyFollowAndTheOthersAsRecommendations() {
        val koin = KoinPlatform.getKoin()
        // Logs in on the api state and gives the token to CashReceiptData before the view model is
        // built, so its first load already runs as this member. The asserts below expect sellers 2
        // and 4 as followed and 1, 3, 5 and 6 as recommendations.
        koin.get<CashReceiptData>().accessToken = api.state.login("member@example.com", "standin-pass")
        val vm = koin.get<ZenvaTraViewModel> { parametersOf(SelectionParam.BOOKMARKED_STORE) }

        awaitUntil { vm.store.zenvaTraList.get(vm).isNotEmpty() }

        assertEquals(listOf("2", "4"), vm.store.zenvaTraList.get(vm).map { it.id })
        assertEquals(listOf("2", "4"), vm.store.allZenvaTraIdList.get(vm))
        assertEquals(listOf("1", "3", "5", "6"), vm.store.recommendedStoreList.get(vm).map { it.id })
    }

    /** J17: following a store (the activity's view model, as the store page's follow button asks it) lists it; unfollowing takes it off. */
    @Test
    fun followingAStoreListsItAndUnfollowingTakesItOff() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val main = koin.get<MainViewModel>()
        val store = BookMarkRoute.Seller(id = "6", name = "Knit Nook")
        // Reads the followed ids through a ZenvaTraViewModel obtained for this call and reloaded
        // with loadData, so the list reflects the server after each change rather than an earlier
        // load.
        fun followed(): List<String?> {
            val vm = koin.get<ZenvaTraViewModel> { parametersOf(SelectionParam.BOOKMARKED_STORE) }
            vm.loadData()
            awaitUntil { vm.store.zenvaTraList.get(vm).isNotEmpty() }
            return vm.store.zenvaTraList.get(vm).map { it.id }
        }
        // The last argument is the store's current followed state: false means not yet followed,
        // so this call follows seller 6, and true below unfollows it. Each change is awaited in
        // the server's followedSellers before the list is read.
        main.changeStoreBookMarks(store, null, null, false)
        awaitUntil { "6" in api.state.members.first().followedSellers }
        assertEquals(listOf("2", "4", "6"), followed())
        main.changeStoreBookMarks(store, null, null, true)
        awaitUntil { "6" !in api.state.members.first().followedSellers }
        assertEquals(listOf("2", "4"), followed())
    }

    /** J17: the heart on a followed store's row, as its button reads the row, unfollows the store. */
    @Test
    fun theHeartOnAFollowedStoresRowUnfollowsIt() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val vm = koin.get<ZenvaTraViewModel> { parametersOf(SelectionParam.BOOKMARKED_STORE) }
        awaitUntil { vm.store.zenvaTraList.get(vm).isNotEmpty() }
        val row = vm.store.zenvaTraList.get(vm).first { it.id == "4" }
        // Passes the row's own isBookMarked as the current state, as the heart button does; store
        // 4 is listed as followed, so the flag is true, the call unfollows it, and only 2 is left.
        koin.get<MainViewModel>().changeStoreBookMarks(row, null, null, row.isBookMarked)
        awaitUntil { "4" !in api.state.members.first().followedSellers }
        assertEquals(listOf("2"), api.state.members.first().followedSellers)
    }

    /** J17: the new-arrivals page lists the followed stores, each with its products newest first. */
    @Test
    fun newArrivalsShowTheFollowedStoresNewestProducts() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<ObbeNexViewModel> { parametersOf(ObbeNexType.BOOKMARKED_STORE) }
        awaitUntil { vm.holder.bookmarkedSellerList.read(vm).isNotEmpty() }
        val stores = vm.holder.bookmarkedSellerList.read(vm)
        assertEquals(listOf("2", "4"), stores.map { it.id })
        // The expected order is computed from the api state: seller 2's products sorted by
        // registered, newest first. Only the first three of each list are compared.
        val newest = api.state.products.filter { it.seller.id == "2" }.sortedByDescending { it.registered }.map { it.id }
        assertEquals(newest.take(3), stores.first().items.map { it.id }.take(3))
    }
}
