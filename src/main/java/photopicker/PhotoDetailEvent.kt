/*
 * Event carrying the clicked photo, handled by PhotoPickerViewModel2.
 */
package photopicker

import app.base.ui.PagerScreenEvent

sealed class PhotoDetailEvent : PagerScreenEvent {

    data class OnClickPhotoEvent(val photo: MediaStoreImage) : PhotoDetailEvent()
}
