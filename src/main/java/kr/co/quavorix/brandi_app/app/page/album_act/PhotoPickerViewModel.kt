/*
 * Holds the picker's state as LiveData: the growing paged list, the current selection and error
 * messages. The controller reads and writes the selection and error messages. loadNextPage appends
 * up to 30 photos at a time from the first batch only, using the current paged size as the offset.
 * onLoad creates an empty batch list if none exists, then loads. onClear resets the batches and
 * both lists.
 */
package kr.co.quavorix.brandi_app.app.page.album_act

import androidx.lifecycle.MutableLiveData
import brandi.response.LocalPhoto
import logging.AppLogger
import app.tabs.DelegatingTabViewModel

class PhotoPickerViewModel(
) : DelegatingTabViewModel() {
    var photoBatches: ArrayList<PhotoPickerActivity.PhotoSelectionHolder>? = null
    val selectedPhotos: MutableLiveData<List<LocalPhoto>> = MutableLiveData()
    val pagedPhotos: MutableLiveData<List<LocalPhoto>> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    fun loadNextPage() {
        val batches = photoBatches ?: return

        // With no batches, it calls onVisibilityChanged(false) and adds nothing.
        if (batches.size <= 0) {
            onVisibilityChanged(false)
            return
        }

        val photos = batches[0].photo

        val offset = pagedPhotos.value?.size ?: 0

        // The limit is the smaller of PAGE_SIZE and the photos still unloaded. For 75 photos,
        // successive calls load 30, 30 and 15. After that the limit is 0, and IntRange(75, 74)
        // slices to an empty list.
        val limit = if ((photos.size - offset) > PAGE_SIZE) {
            PAGE_SIZE
        } else {
            photos.size - offset
        }

        AppLogger.d("LIMIT $limit")


        // IntRange is inclusive at both ends, which is why the last index is offset + limit - 1.
        val insertItems = photos.slice(IntRange(offset, offset + limit - 1)) // 필요한 부분만 슬라이싱 | endIndex 즉 (photos.size - 1)이 total index가 되어야해서 마이너스 1을 해줌

        if (!pagedPhotos.value.isNullOrEmpty()) {
            pagedPhotos.value = pagedPhotos.value?.plus(insertItems)
        } else {
            pagedPhotos.value = insertItems
        }

        AppLogger.d("insertPhotoItem $offset : ${insertItems.size} : : ${photos.size}")

        // This passes true only after a full page. For 60 photos, the second call still passes
        // true and the third, which adds nothing, passes false.
        onVisibilityChanged(insertItems.size >= PAGE_SIZE)
    }

    override fun onClear() {
        // Cleared so the next onLoad starts from a fresh batch list.
        photoBatches = null
        selectedPhotos.value = listOf()
        pagedPhotos.value = listOf()
    }

    override fun onLoad() {
        if (photoBatches == null) {
            photoBatches = ArrayList()
            // Both branches call loadNextPage. A freshly created empty list takes the
            // empty-batches path in loadNextPage.
            loadNextPage()
        } else {
            loadNextPage()
        }
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
