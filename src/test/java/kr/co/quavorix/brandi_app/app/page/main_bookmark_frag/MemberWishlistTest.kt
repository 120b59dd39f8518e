/*
 * Checks the member's wishlist through MainBookmarkViewModel, DiscountViewModel and
 * FolderEditorViewModel from Koin, through the main activity's bottom tabs, and through the
 * guest-to-member upload that IntroViewModel starts. Each test signs in and drives a model by
 * events or the activity by tab selection. It then polls with await or awaitUntil until a model
 * snapshot or the api state's member record shows the result. One test edits the api state
 * directly while the wishlist tab is away, to show the reopened tab counting afresh. The guest
 * test writes to the device database before sign-in and checks that the first-login load moves
 * those rows to the member.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import analytics.payback.NavItem
import app.bookmark.ui3.DiscountViewModel
import androidx.compose.ui.text.input.TextFieldValue
import folder.editor.EditorIntent
import folder.editor.FolderEditorTarget
import folder.editor.FolderEditorViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.signInMember
import standin.startMainActivity
import android.os.Looper
import com.brandicorp.brandi3.R
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import standin.await
import standin.awaitUntil
import app.data.DatabaseRepository
import app.intro.IntroViewModel
import bookmark.BookmarkDataType
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel
import app.data.mapper.toProductTable
import kotlinx.serialization.json.jsonPrimitive
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/** The wishlist tab for a member: its view model (Koin as RootApplication starts it) shows the member's folders and followed stores from bookmarks/main. */
@RunWith(RobolectricTestRunner::class)
class MemberWishlistTest {
    @get:Rule val standIn = StandInRule()

    @Test
    fun aMemberSeesTheirFoldersAndTheRestockFlag() {
        standIn.api.signInMember()
        val vm = KoinPlatform.getKoin().get<MainBookmarkViewModel>()
        // await polls until the folder list is non-empty and returns it.
        val folders = await { vm.bookmarkState.folderList.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        // The 전체 folder counts all 5 bookmarks, while the named folders count 2 and 1.
        assertEquals(listOf("전체" to 5, "Winter wishes" to 2, "Shoes" to 1), folders.map { it.name to it.productCount })
        assertTrue(vm.bookmarkState.isNewRestock.get(vm))
        // The thumbnail list holds ids 2 and 4, in that order.
        assertEquals(listOf("2", "4"), vm.bookmarkState.zenvaTraThumbnailList.snapshotFor(vm).map { it.id })
    }

    /** Back on home from another tab only home's page stays, so the wishlist tab, opened again, counts a bookmark taken off meanwhile. */
    @Test
    fun theTabOpenedAgainCountsABookmarkTakenOffMeanwhile() {
        standIn.api.signInMember()
        val (main, _) = startMainActivity()
        // Selects My, then Home, idling the main looper after each selection so the switch
        // completes.
        for (tab in listOf(R.id.gnbMyFragment, R.id.gnbHomeFragment)) {
            main.bottomNavigationView.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Of the fragments tagged bottomNavigation#0 to #4, only #0 is not detached, so the
        // wishlist tab's fragment #3 is detached at this point.
        assertEquals(listOf(false, true, true, true, true), (0..4).map { main.supportFragmentManager.findFragmentByTag("bottomNavigation#$it")!!.isDetached })
        // Bookmark 1008 is removed on the api side while the wishlist tab is not shown.
        standIn.api.state.members.first().bookmarks.remove("1008")
        main.bottomNavigationView.selectedItemId = R.id.gnbBookmarkFragment
        // The tab's page is the primary navigation fragment of #3's child manager; the safe cast
        // yields null until it is there, so await keeps polling.
        val tab = await { main.supportFragmentManager.findFragmentByTag("bottomNavigation#3")!!.childFragmentManager.primaryNavigationFragment as? MainBookmarkFragment }
        // The all folder goes from 5 to 4 once the reopened tab counts again.
        awaitUntil { tab.viewModel.bookmarkState.folderList.snapshotFor(tab.viewModel).firstOrNull()?.productCount == 4 }
        assertEquals(4, tab.viewModel.bookmarkState.folderList.snapshotFor(tab.viewModel).first().productCount)
    }

    /** The discount view (the quick menu's discount page) lists only the member's discounted bookmarks, newest first. */
    @Test
    fun theDiscountViewListsOnlyDiscountedBookmarks() {
        standIn.api.signInMember()
        val vm = KoinPlatform.getKoin().get<DiscountViewModel> { parametersOf(true) }
        val products = await { vm.uiState.productList.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        // Of the member's 5 bookmarks, only 1023, 1005 and 1001 are listed, in that order.
        assertEquals(listOf("1023", "1005", "1001"), products.map { it.id })
    }

    /** The folder editor makes and renames a folder; the tab moves one to the end (no next folder) and deletes one, its product going to the trash. */
    @Test
    fun foldersAreMadeRenamedSortedAndDeleted() {
        standIn.api.signInMember()
        val member = standIn.api.state.members.first()
        // Each save gets an editor from Koin for the target and NavItem.Wishlist, sets the name
        // field, then sends Save.
        fun save(target: FolderEditorTarget, name: String) = KoinPlatform.getKoin().get<FolderEditorViewModel> { parametersOf(target, NavItem.Wishlist) }.run {
            updateFolderNameTextField(TextFieldValue(name))
            sendEvent(EditorIntent.Save)
        }
        // Add(false) creates Bags; its id is read back from the member record for the rename.
        save(FolderEditorTarget.Add(false), "Bags")
        awaitUntil { member.folders.any { it.name == "Bags" } }
        val bags = member.folders.first { it.name == "Bags" }.id
        // Change with that id renames the folder to Totes, and bags keeps holding the same id.
        save(FolderEditorTarget.Change(bags, "Bags"), "Totes")
        awaitUntil { member.folders.any { it.name == "Totes" } }

        val vm = KoinPlatform.getKoin().get<MainBookmarkViewModel>()
        await { vm.bookmarkState.folderList.snapshotFor(vm).takeIf { f -> f.any { it.name == "Totes" } } }
        // MovingFolder and then MovedFolder move folder 11 next to the renamed folder. Afterwards
        // 11 is last, so the order reads Shoes, Totes, Winter wishes.
        vm.sendEvent(MainBookmarkAction.FolderAction.MovingFolder("11", bags))
        vm.sendEvent(MainBookmarkAction.FolderAction.MovedFolder("11"))
        awaitUntil { member.folders.last().id == "11" }
        assertEquals(listOf("Shoes", "Totes", "Winter wishes"), member.folders.map { it.name })

        // Deleting folder 12 (Shoes) removes it first from the api state and then from the tab's
        // list. Its product 1023 ends up last in the member's trash and out of the member's
        // bookmarks.
        vm.sendEvent(MainBookmarkAction.FolderAction.DeleteFolder("12"))
        awaitUntil { member.folders.none { it.id == "12" } }
        awaitUntil { vm.bookmarkState.folderList.snapshotFor(vm).none { it.name == "Shoes" } }
        assertEquals(listOf("전체", "Totes", "Winter wishes"), vm.bookmarkState.folderList.snapshotFor(vm).map { it.name })
        assertEquals("1023", member.trash.last())
        assertTrue("1023" !in member.bookmarks)
    }

    /**
     * A guest's bookmark and delivery address stay on the device; the first launch after the login (the login page's
     * is_first_login) sends them to the member's bookmarks and address book.
     */
    @Test
    fun aGuestBookmarkIsUploadedAfterTheLogin() {
        val koin = KoinPlatform.getKoin()
        val member = standIn.api.state.members.first()
        // Picks a product the member has not bookmarked, so its later presence in bookmarks can
        // only come from the upload.
        val product = standIn.api.state.products.first { it.id !in member.bookmarks }.id
        val db = koin.get<DatabaseRepository>().databaseHelper
        // The product page's model is initialized so that its loaded order model group can be
        // turned into the table row the bookmark call takes.
        val page = koin.get<DetailViewModel> { parametersOf(product) }.apply { initialize() }
        koin.get<MainViewModel>().postProductBookmark(false, toProductTable(await { page.productLiveData.value?.orderModelGroup }), false, null)
        // With no one signed in, the bookmark is stored on the device as a GUEST_PRODUCT_BOOKMARK
        // row and not sent to the member.
        val guest = await { db.productHistoryDao.getRecentProducts(30L, ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(product), guest.map { it.productId })
        assertTrue(product !in member.bookmarks)

        // A guest delivery address is saved only in the device table.
        db.deliveryAddressDao.saveAddress(GuestDeliveryAddressesDataTable(name = "Guest", telephone = "01012345678", zipcode = "06236", address1 = "Teheran-ro 1"))

        val session = standIn.api.signInMember()
        // commit writes the flag synchronously, before loadInitialData runs.
        session.prefs.edit().putBoolean("is_first_login", true).commit()
        koin.get<IntroViewModel>().loadInitialData()
        // The test waits until the flag is cleared, then expects the product in the member's and
        // the local bookmarks, and the address in the api's list with the member's id. It also
        // expects the device address table to be empty.
        awaitUntil { !session.prefs.getBoolean("is_first_login", true) }
        assertTrue(product in member.bookmarks)
        assertTrue(db.bookMarkDao.isBookmarked(product, false, BookmarkDataType.PRODUCT))
        assertTrue(standIn.api.state.deliveryAddresses.any { a -> listOf("member_id", "address1").map { a[it]?.jsonPrimitive?.content } == listOf(member.id, "Teheran-ro 1") })
        assertTrue(db.deliveryAddressDao.addressList.isEmpty())
    }
}
