package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.bookmark.folder.EditModeState
import app.bookmark.folder.FolderBottomSheetEvent
import app.bookmark.folder.FolderBottomSheetViewModel
import app.bookmark.folder.FolderScreenMode
import app.bookmark.folder.FolderSheetEvent
import app.intro.IntroViewModel
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.BookmarkFolderData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.await
import standin.awaitUntil
import standin.signInMember

/** A wishlist folder opened: its view model (Koin as RootApplication starts it, with the folder and order filter FolderDetailFragment passes) lists the folder's products from bookmarks/folders/{id}. */
@RunWith(RobolectricTestRunner::class)
class FolderDetailTest {
    @get:Rule val standIn = StandInRule()

    private val folder = BookmarkFolderData("11", "Winter wishes")

    private fun openFolder(folder: BookmarkFolderData = this.folder): FolderDetailViewModel {
        standIn.api.signInMember()
        // The intro stores the categories, whose root the folder's product filter starts from.
        val intro = KoinPlatform.getKoin().get<IntroViewModel>().apply { loadInitialData() }
        await { intro.navigationEvent.value }
        awaitUntil { intro.repository.appPreferences.prefs.contains("category_product") }
        val order = OrderFilter(ProductFilter.DeliveryOption.BOOKMARK_PRODUCT, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false)
        return KoinPlatform.getKoin().get<FolderDetailViewModel> { parametersOf(folder, order) }.apply { initialize() }
    }

    @Test
    fun aFolderListsItsProducts() {
        val vm = openFolder()
        val products = await { vm.uiState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1020", "1008"), products.map { it.id })
    }

    /** The all folder ("0", as the wishlist tab lists it) holds every bookmarked product, newest first. */
    @Test
    fun theAllFolderListsEveryBookmark() {
        val vm = openFolder(BookmarkFolderData("0", "전체"))
        val products = await { vm.uiState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1023", "1020", "1008", "1005", "1001"), products.map { it.id })
    }

    /** With the folder sheet open, a tapped card is ticked, and the ticked products dropped on another folder move there. */
    @Test
    fun aTickedProductMovesIntoAnotherFolder() {
        val vm = openFolder()
        // The wishlist tab stores the member's folders that the sheet lists.
        val tab = KoinPlatform.getKoin().get<MainBookmarkViewModel>()
        await { tab.bookmarkState.folderList.snapshotFor(tab).takeIf { it.isNotEmpty() } }
        val products = await { vm.uiState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        val sheet = KoinPlatform.getKoin().get<FolderBottomSheetViewModel> { parametersOf(folder, false) }
        sheet.sendEvent(FolderBottomSheetEvent(isInit = true))
        val shoes = await { sheet.uiState.folderList.snapshotFor(sheet).firstOrNull { it.name == "Shoes" } }
        sheet.sendEvent(EditModeState(true))
        vm.sendEvent(FolderDetailIntent.SyncEditMode(true))
        awaitUntil { vm.uiState.isSyncedEditMode.get(vm) }

        vm.productCardListener.onProductClick(products.first())
        val ticked = await { vm.uiState.selectedProducts.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1020"), ticked.map { it.id })
        sheet.sendEvent(FolderSheetEvent.ProductAction.MoveProducts(FolderScreenMode.DETAIL, shoes, ticked))
        val member = standIn.api.state.members.first()
        awaitUntil { "1020" in member.folders.first { it.id == "12" }.productIds }
        assertEquals(listOf("1008"), member.folders.first { it.id == "11" }.productIds)
    }
}
