/*
 * Holds the six state holders of the folder screen and gives value-style equality over them. Two
 * states are equal when each holder pair is equal under that holder's own equals. So whether
 * updates count as changes depends on how SavedValueState and PagedListState define equality.
 */
package app.bookmark.folder

import app.base.ui.PagerScreenState
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import brandi.response.ProductListData

class FolderScreenState(
    val isEditMode: SavedValueState<Boolean>,
    val selectedFolder: SavedValueState<BookmarkFolder>,
    val folderList: PagedListState<BookmarkFolder>,
    val folderProducts: PagedListState<ProductListData.ProductDataBean>,
    val selectedProducts: PagedListState<ProductListData.ProductDataBean>,
    val isEnabledAddButton: SavedValueState<Boolean>,
): PagerScreenState {
    /**
     * Checks the six fields in declaration order and stops at the first mismatch. Any field added
     * to the constructor must also be added here and in hashCode, or equal-looking states may
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderScreenState) return false
        if (isEditMode != other.isEditMode) return false
        if (selectedFolder != other.selectedFolder) return false
        if (folderList != other.folderList) return false
        if (folderProducts != other.folderProducts) return false
        if (selectedProducts != other.selectedProducts) return false
        if (isEnabledAddButton != other.isEnabledAddButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same six fields as equals, which keeps hashCode
        // consistent with it. With two fields hashing to 1 and 2, the result would be 31*1+2 = 33.
        var result = isEditMode.hashCode()
        result = 31 * result + selectedFolder.hashCode()
        result = 31 * result + folderList.hashCode()
        result = 31 * result + folderProducts.hashCode()
        result = 31 * result + selectedProducts.hashCode()
        result = 31 * result + isEnabledAddButton.hashCode()
        return result
    }

    override fun toString(): String {
        // The prefix is "State(", not the class name.
        return "State(isEditMode=$isEditMode, selectedFolder=$selectedFolder, folderList=$folderList, folderProducts=$folderProducts, selectedProducts=$selectedProducts, isEnabledAddButton=$isEnabledAddButton)"
    }
}
