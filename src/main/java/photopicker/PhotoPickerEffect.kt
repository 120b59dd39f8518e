/*
 * One-shot effects; ShowToast with its default message is sent when a fourth photo is refused.
 */
package photopicker

import app.base.ui.Tagged

sealed class PhotoPickerEffect: Tagged {

    data class ShowToast(val message: String = "사진은 최대 3개까지 등록 가능해요."): PhotoPickerEffect()
}
