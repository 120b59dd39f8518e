/*
 * Builds a transparent three-slot bar with the photo list header in the first slot and, in the
 * third, an action showing the checkbox icon for this image's place in the selection.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brandicorp.brandi3.R
import photopicker.DelegatingClickHandler
import photopicker.MediaStoreImage
import photopicker.PhotoPickerBottomSheet as PhotoListContract
import app.compose.lambda.ThreeSlotBar

@Composable
fun PhotoSelectionList(
    photoListListener: PhotoListContract.PhotoListListener,
    selectedList: List<MediaStoreImage>,
    imageData: MediaStoreImage?,
    clickHandler: DelegatingClickHandler?
) {
    // This is -1 when imageData is null or not selected.
    val indexNum = selectedList.indexOf(imageData)
    // Only the first three selected positions get a numbered icon; -1 and index 3 or higher fall
    // back to the normal icon.
    val iconRes = when (indexNum) {
        0 -> R.drawable.f_checkbox_photo_number_one
        1 -> R.drawable.f_checkbox_photo_number_two
        2 -> R.drawable.f_checkbox_photo_number_three
        else -> R.drawable.f_checkbox_photo_number_normal
    }

    ThreeSlotBar(
        first = {
            PhotoListHeader(photoListListener)
        },
        third = {
            PhotoListAction(
                iconRes = iconRes,
                clickHandler = clickHandler,
                imageData = imageData
            )
        },
        containerColor = Color.Transparent
    )
}
