/*
 * Holds the photo picker's state in two value states made by createInitialState: the loaded photo
 * list and a selection of at most three photos. onLoad fetches the next page off the main thread
 * through LoadPhotosContinuation. onEvent toggles or replaces the selection, and onClear empties
 * both lists. contentResolver must be assigned before onLoad, or the query is skipped.
 */
package photopicker

import android.content.ContentResolver
import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.tabs.DelegatingTabViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photopicker.PhotoPickerEvent.ChangeSelectedPhotoEvent
import photopicker.PhotoPickerEvent.SelectPhotoEvent

/**
 * Used as a bridge for pushing and pulling UI state.
 */
class PhotoPickerComposeViewModel : DelegatingTabViewModel() {

    var contentResolver: ContentResolver? = null
    override fun isMainMyPage() = true
    /**
     * The cast throws if getState returns anything other than a PhotoPickerState.
     */
    val uiState = getState() as PhotoPickerState

    override fun onEvent(event: PagerScreenEvent) {
        if (event is SelectPhotoEvent) {
            val selectedPhotoListBuffer: ArrayList<MediaStoreImage?> = ArrayList()
            val selectedPhotoList: List<MediaStoreImage?> = uiState.selectedPhotoList.resolveValue(this)
            val selectedPhoto = event.image
            // Tapping a selected photo removes its first equal entry. An unselected photo is added
            // only while fewer than three are selected: with 2 selected a third is added, and with
            // 3 a toast effect is sent instead.
            if (selectedPhotoList.contains(selectedPhoto)) {
                selectedPhotoListBuffer.addAll(
                    selectedPhotoList
                )
                selectedPhotoListBuffer.remove(selectedPhoto)
                updateValue(uiState.selectedPhotoList) { selectedPhotoListBuffer }
            } else if (((uiState.selectedPhotoList.resolveValue(this).size) >= 3).not()) {
                selectedPhotoListBuffer.add(selectedPhoto)
                updateValue(uiState.selectedPhotoList) {
                    selectedPhotoList.plus(
                        selectedPhotoListBuffer
                    )
                }

            } else {
                sendEffect(PickerEvent.ShowToast())
            }
        }
        else if (event is ChangeSelectedPhotoEvent) {
            // Replaces the selection wholesale with the event's list, without applying the
            // three-photo limit.
            updateValue(uiState.selectedPhotoList) { event.selectedPhotoList }
        }
    }

    override fun createInitialState() = PhotoPickerState(createValueState(emptyList()), createValueState(emptyList()))

    override fun onClear() {
        updateValue(uiState.selectedPhotoList) { emptyList() }
        updateValue(uiState.photoList) { emptyList() }
    }
    override fun onLoad() {
        // The current list size serves as the offset, so each call loads the page after the photos
        // already listed.
        val photoListOffset = uiState.photoList.resolveValue(this).size
        val photoListBuffer = ArrayList<MediaStoreImage>()
        // The query and the resulting state update both run on the IO dispatcher inside
        // LoadPhotosContinuation.
        viewModelScope.launch(Dispatchers.IO) {
            LoadPhotosContinuation(
                viewModel = this@PhotoPickerComposeViewModel,
                photoListOffset = photoListOffset,
                photoListBuffer = photoListBuffer
            ).load()
        }
    }
}
