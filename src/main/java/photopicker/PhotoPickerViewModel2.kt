/*
 * Detail-screen view model that seeds PhotoDetailState from the opened photo and the caller's
 * selection. Each OnClickPhotoEvent then toggles the clicked photo in that selection. The
 * selection is capped at three: a click that would go over the cap only updates isSelected and
 * emits ShowToast. All other events are ignored.
 */
package photopicker

import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.callback.DefaultCallback
import app.category.ui.SendStateMapper
import app.product3.ProductStateMapper
import app.base.ui.state

class PhotoPickerViewModel2(
    private val initialImage: MediaStoreImage,
    private val initialSelectedList: ArrayList<MediaStoreImage>
) : DefaultCallback() {

    val allowMultiple: Boolean = true
    val detailState = getState<PhotoDetailState>()
    val effects = effectFlow

    override fun createInitialState(): PagerScreenState {
        return PhotoDetailState(
            photoImage = createValueState(initialImage),
            selectedPhotoList = createValueState(initialSelectedList),
            isSelected = createValueState(value = initialSelectedList.contains(initialImage)),
        )
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (val e = event) {

            is PhotoDetailEvent.OnClickPhotoEvent -> {
                val selectedItem = e.photo
                val selectedList = arrayListOf<MediaStoreImage?>()
                val reservedList = detailState.selectedPhotoList
                val selectedPhotoList = reservedList.resolveValue(this@PhotoPickerViewModel2)
                val isSelected = selectedPhotoList.contains(selectedItem)

                // isSelected takes the membership that results from the toggle below, including
                // the three-photo limit.
                updateState(detailState.isSelected) {
                    // Example: with two photos selected, clicking a third gives true; with three
                    // selected, clicking an unselected one gives false, and the list is left
                    // unchanged below.
                    !isSelected && selectedPhotoList.size < 3
                }

                if (selectedPhotoList.contains(selectedItem)) {
                    selectedList.addAll(selectedPhotoList)
                    selectedList.remove(selectedItem)
                    updateState(reservedList) {
                        // SendStateMapper receives the copy with the clicked photo removed.
                        SendStateMapper(3, selectedList)(it) as List<MediaStoreImage?>
                    }
                } else {
                    // At most three photos can be selected
                    if (reservedList.resolveValue(this@PhotoPickerViewModel2).size >= 3) {
                        sendEffect(PhotoPickerEffect.ShowToast())
                        return
                    }

                    selectedList.add(selectedItem)

                    updateState(reservedList) {
                        // ProductStateMapper receives the list from before the click and a
                        // one-item list holding the new photo.
                        ProductStateMapper(selectedPhotoList, 1, selectedList)(it) as List<MediaStoreImage?>
                    }
                }
            }
            else -> {}
        }
    }

    fun allowsMultiple(): Boolean = allowMultiple
}
