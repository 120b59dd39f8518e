package app.bookmark2

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.signInMember
import org.koin.core.parameter.parametersOf
import standin.await
import standin.awaitUntil

/** Back-in-stock: the restock screen's view model (Koin as RootApplication starts it) lists the member's bookmarked products that came back in stock. */
@RunWith(RobolectricTestRunner::class)
class RestockListTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun onlyRestockedBookmarksAreListedWithTheFolders() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<RestockViewModel> { parametersOf(true) }
        val products = await { vm.bookmarkState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1020", "1008"), products.map { it.id })
        assertEquals(listOf("0", "11", "12"), vm.bookmarkState.folderFilters.snapshotFor(vm).map { it.folderId })
    }

    /** A member opens a folder and goes back to all before the folder's list arrives: each product shows once. */
    @Test
    fun goingBackToAllBeforeAFolderLoadsListsEachProductOnce() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<RestockViewModel> { parametersOf(true) }
        await { vm.bookmarkState.products.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        vm.onEvent(FolderIntent.FolderAction.SelectFolder("11"))
        vm.onEvent(FolderIntent.FolderAction.SelectFolder("0"))
        awaitUntil(seconds = 3) { vm.bookmarkState.products.snapshotFor(vm).size > 2 }
        assertEquals(listOf("1020", "1008"), vm.bookmarkState.products.snapshotFor(vm).map { it.id })
    }
}
