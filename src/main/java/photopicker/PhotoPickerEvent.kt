/*
 * Picker events for toggling one photo and for replacing the whole selection list.
 */
package photopicker

import app.base.ui.PagerScreenEvent

sealed class PhotoPickerEvent : PagerScreenEvent {

    // 사진 선택 ,삭제 이벤트
    data class SelectPhotoEvent(val image: MediaStoreImage) : PhotoPickerEvent()

    data class ChangeSelectedPhotoEvent(val selectedPhotoList: ArrayList<MediaStoreImage>) : PhotoPickerEvent()
}
