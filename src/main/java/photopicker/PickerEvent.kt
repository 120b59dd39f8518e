package photopicker

import app.base.ui.Tagged

/**
 * Describes the one-off UI events sent by [PhotoPickerComposeViewModel].
 */
internal sealed class PickerEvent : Tagged {
    /**
     * Sent when a photo is tapped while the selection is already full.
     */
    data class ShowToast(
        val message: String = "사진은 최대 3개까지 등록 가능해요."
    ) : PickerEvent()
}
