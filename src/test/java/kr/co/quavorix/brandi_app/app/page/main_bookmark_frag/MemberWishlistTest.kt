package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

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
import org.junit.Assert.assertTrue
import standin.await

/** The wishlist tab for a member: its view model (Koin as RootApplication starts it) shows the member's folders from bookmarks/main. */
@RunWith(RobolectricTestRunner::class)
class MemberWishlistTest {
    companion object {
        private lateinit var api: StandIn
        @BeforeClass @JvmStatic fun startApi() { api = StandIn().startForApp() }
        @AfterClass @JvmStatic fun closeApi() = api.close()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aMemberSeesTheirFoldersAndTheRestockFlag() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<MainBookmarkViewModel>()
        vm.initialize()
        val folders = await { vm.uiState6.folderList.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("전체" to 5, "Winter wishes" to 2, "Shoes" to 1), folders.map { it.name to it.productCount })
        assertTrue(vm.uiState6.isNewRestock.get(vm))
    }
}
