package app.bookmark.folder

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import app.data.DatabaseRepository
import app.tabs.TabViewModel
import brandi.response.BookmarkFolderData
import folder.editor.FolderEditorTarget
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.get

/**
 * Bookmark folders, as the folder sheet (FolderBottomSheetFragment) and the folder detail screen
 * show them. The shop API and the edit flag come from the scope, the folder (optional) from the
 * caller (FolderBottomSheetViewModelDefinition). fragmentMode picks where results go: fragment
 * effects through eventFlow, or screen effects through screenEffectsFlow.
 */
class FolderBottomSheetViewModel(
    val repository: ShopApi,
    val currentFolder: BookmarkFolderData?,
    val fragmentMode: Boolean,
) : TabViewModel() {

    /** The folder requests go to the shop API. */
    val folderRepository: ShopApi
        get() = repository

    val state: FolderScreenState
        get() = getState()

    val uiState: FolderScreenState
        get() = state

    val isEditMode: Boolean
        get() = readState(state.isEditMode)

    /** The folder picked in the sheet. */
    val selectedFolder: BookmarkFolder?
        get() = readState(state.selectedFolder)

    private val fragmentEffects = MutableSharedFlow<Tagged>()

    /** Effects for the hosting fragment (move, snackbar, dismiss, folder editor). */
    val eventFlow: SharedFlow<Tagged> = fragmentEffects

    /** Effects for the screen. */
    val screenEffectsFlow = effectFlow

    val effect = effectFlow

    override fun createInitialState(): PagerScreenState = FolderScreenState(
        isEditMode = createValueState(false),
        selectedFolder = nullState(),
        folderList = createListState(emptyList()),
        folderProducts = createListState(emptyList()),
        selectedProducts = createListState(emptyList()),
        isEnabledAddButton = createValueState(true),
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> nullState(): app.base.ui.SavedValueState<T> =
        createValueState<T?>(null) as app.base.ui.SavedValueState<T>

    /** The screen's events are handled by the base view model. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    fun getDatabaseRepository(): DatabaseRepository = get()

    /** Sends an effect to the hosting fragment. */
    override fun postEffect(effect: Tagged) {
        viewModelScope.launch { fragmentEffects.emit(effect) }
    }

    /** Sends an effect to the screen. */
    fun postEvent(event: Tagged) {
        sendEffect(event)
    }

    fun dismissSheet() {
        postEffect(FolderEffect.Navigation.DismissNavigation)
    }

    /** Opens the folder editor to add a folder, with a back button. */
    fun onAddFolderClick() {
        postEffect(FolderEffect.FolderEditorEffect.FolderEditor(FolderEditorTarget.Add(true)))
    }
}
