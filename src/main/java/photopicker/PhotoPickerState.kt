/*
 * Picker screen state that pairs the full photo list with the currently selected photos.
 */
package photopicker

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

data class PhotoPickerState(
    val selectedPhotoList: SavedValueState<List<MediaStoreImage?>>,
    val photoList: SavedValueState<List<MediaStoreImage?>>
) : PagerScreenState
