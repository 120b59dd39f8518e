/*
 * Renders a list of local photos as a three-column Epoxy grid and applies tap-to-select rules.
 * setData stores the list and requests a rebuild. addModel then gives each item the current
 * selection from the view model, a select callback and a view callback. A selection tap either
 * writes a new list to viewModel.selectedPhotos or posts a message to viewModel.errorMessage, and
 * the screen observes both.
 */
package kr.co.quavorix.brandi_app.app.page.album_act

import java.io.File
import app.epoxy.photoPickerEpoxyItem
import app.model.NoItemHolderData
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import brandi.response.LocalPhoto

class PhotoPickerController(
    val viewModel: PhotoPickerViewModel,
    val goToPhotoDetailActivityEvent: ((LocalPhoto) -> Unit)? = null,
) : BasePagedEpoxyController(viewModel) {
    private var list: List<LocalPhoto>? = null
    override val spanSize: Int = 3
    override var noItemHolderData: NoItemHolderData =
        NoItemHolderData(title = "사진이 없습니다.")

    /**
     * Toggles one photo, capped at three. For example, with three already selected, tapping a
     * fourth posts the limit message, but tapping a selected one removes it. The file check runs
     * first, so a photo whose file is gone only yields the "unverified" message. Matching uses
     * LocalPhoto equality, and a null item does nothing.
     */
    private fun changeSelectPhotoItem(item: LocalPhoto?) {
        val des = viewModel.errorMessage
        val sourcePhoto = viewModel.selectedPhotos
        item?.run {
            val photo = File(this.path)
            val selectedList = sourcePhoto.value?.toMutableList() ?: mutableListOf()
            if (photo.exists()) {

                if (selectedList.contains(this)) {
                    selectedList.remove(this)
                    // A new list is assigned rather than mutating the old one, so LiveData
                    // observers see a fresh value.
                    sourcePhoto.value = selectedList.toList()
                } else {
                    // 선택된 것이 아닌것 중에서 최대값을 넘었는지 체크
                    if (selectedList.size < 3) {
                        selectedList.add(this)
                        sourcePhoto.value = selectedList.toList()
                    } else {
                        des.value = "이미지는 최대 3개까지 등록 가능합니다."
                    }
                }
            } else {
                des.value = "확인되지 않은 이미지입니다."
            }
        }

    }

    private fun goToPhotoDetailActivity(item: LocalPhoto) {
        // Does nothing when the controller was built without a view callback.
        goToPhotoDetailActivityEvent?.invoke(item)

    }

    override fun addModel() {
        list?.forEachIndexed { index, it ->
            photoPickerEpoxyItem {
                // Ids come from the position, so the same index keeps its id across rebuilds even
                // if the photo at it changes.
                id("photoPickerEpoxyItem$index")
                photo = it
                // This is a snapshot taken at build time. A selection change shows in the grid
                // only after another model build.
                selectPhotoList = viewModel.selectedPhotos.value.orEmpty()
                selectListener = ::changeSelectPhotoItem
                viewListener = ::goToPhotoDetailActivity
            }
        }

    }

    fun setData(list: List<LocalPhoto>) {
        this.list = list
        requestModelBuild()
    }
}
