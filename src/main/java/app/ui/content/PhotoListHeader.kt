package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.identity.verification.ActionFunction0
import com.brandicorp.brandi3.R
import photopicker.DelegatingClickHandler
import photopicker.MediaStoreImage
import photopicker.PhotoPickerBottomSheet.PhotoListListener

/**
 * The close icon at the start of the selected-photo bar; a tap confirms the selection through the
 * listener (as CloseIconButton does).
 */
@Composable
fun PhotoListHeader(photoListListener: PhotoListListener) {
    Image(
        painter = painterResource(R.drawable.f_icon_photo_exit),
        contentDescription = "닫기",
        modifier = Modifier.clickable { ActionFunction0(2, photoListListener)() }
    )
}

/**
 * The selection checkbox at the end of the selected-photo bar, showing iconRes; a tap hands the
 * shown photo to the click handler (as ChoiceButton does). Without a handler or photo the tap does
 * nothing.
 */
@Composable
fun PhotoListAction(iconRes: Int, clickHandler: DelegatingClickHandler?, imageData: MediaStoreImage?) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = "선택",
        modifier = Modifier.padding(5.dp).clickable {
            if (clickHandler != null && imageData != null) {
                clickHandler(imageData)
            }
        }
    )
}
