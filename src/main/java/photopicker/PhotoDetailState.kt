/*
 * Detail screen state: the previewed photo, the selected photos, and whether the previewed photo
 * counts as selected.
 */
package photopicker

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

data class PhotoDetailState(
    val photoImage: SavedValueState<MediaStoreImage?>,
    val selectedPhotoList: SavedValueState<List<MediaStoreImage?>>,
    val isSelected: SavedValueState<Boolean>
) : PagerScreenState
