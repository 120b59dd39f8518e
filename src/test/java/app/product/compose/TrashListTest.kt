package app.product.compose

import app.order.compose.ProductSelectionEvent
import app.order.compose.SoldOutEditViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.signInMember
import standin.await
import standin.awaitUntil

/** The wishlist's trash: its view model (Koin as RootApplication starts it) lists the trashed products, and removing one takes it off the list and off the server's trash. */
@RunWith(RobolectricTestRunner::class)
class TrashListTest {
    @get:Rule val standIn = StandInRule()

    @Test
    fun trashedProductsAreListedAndOneIsRemoved() {
        standIn.api.signInMember()
        val vm = KoinPlatform.getKoin().get<TrashViewModel>()
        val products = await { vm.uiState.productList.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1011", "1003"), products.map { it.id })
        vm.sendEvent(TrashEvent.TrashItemEvent.ClearTrash("1011"))
        awaitUntil { vm.uiState.productList.snapshotFor(vm).size == 1 }
        assertEquals(listOf("1003"), vm.uiState.productList.snapshotFor(vm).map { it.id })
        assertEquals(listOf("1003"), standIn.api.state.members.first().trash)
    }

    /** The sold-out view lists only sold-out bookmarks; one deleted in the sold-out editor goes to the trash, and emptying the trash removes everything. */
    @Test
    fun aDeletedBookmarkGoesToTheTrashWhichEmpties() {
        standIn.api.signInMember()
        val member = standIn.api.state.members.first()
        // The sold-out list hands its products to the editor (the PRODUCT_LIST argument).
        val list = KoinPlatform.getKoin().get<SoldOutViewModel> { parametersOf(true) }
        val soldOut = await { list.content.productList.snapshotFor(list).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1005"), soldOut.map { it.id })
        val edit = KoinPlatform.getKoin().get<SoldOutEditViewModel> { parametersOf(ArrayList(soldOut)) }
        assertEquals(listOf("1005"), edit.state.productList.snapshotFor(edit).map { it.id })
        edit.sendEvent(ProductSelectionEvent.SelectionEvent.SelectedProductSet("1005", true))
        edit.sendEvent(ProductSelectionEvent.SelectionEvent.ClearSelection)
        awaitUntil { edit.state.productList.snapshotFor(edit).isEmpty() }
        assertTrue(edit.state.productList.snapshotFor(edit).isEmpty())
        assertEquals(listOf("1003", "1011", "1005"), member.trash)

        val trash = KoinPlatform.getKoin().get<TrashViewModel>()
        val listed = await { trash.uiState.productList.snapshotFor(trash).takeIf { it.size == 3 } }
        assertEquals("1005", listed.first().id)
        trash.sendEvent(TrashEvent.TrashItemEvent.ClearAllTrash)
        awaitUntil { member.trash.isEmpty() && trash.uiState.productList.snapshotFor(trash).isEmpty() }
        assertTrue(member.trash.isEmpty())
        assertTrue(trash.uiState.productList.snapshotFor(trash).isEmpty())
    }
}
