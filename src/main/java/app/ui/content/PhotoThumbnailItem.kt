/*
 * Draws one photo thumbnail with a checkbox icon in its top-end corner. A selected image gets a
 * dark background and tint, and its icon shows its selection order. Tapping the image calls the
 * detail launcher, and tapping the icon passes the image to the click handler. A null launcher or
 * handler makes that tap do nothing.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as customClickable
import photopicker.MediaStoreImage
import photopicker.PhotoClickHandler
import photopicker.PhotoDetailLauncher

@Composable
fun PhotoThumbnailItem(
    imageData: MediaStoreImage,
    selectedList: List<MediaStoreImage>,
    photoDetailLauncher: PhotoDetailLauncher?,
    photoClickHandler: PhotoClickHandler?
) {
    val defaultColor = Color.Transparent
    // This is ARGB with alpha 0x66 out of 0xFF, a semi-transparent black.
    val overlayColor = Color(0x66000000)
    val isSelected = selectedList.contains(imageData)
    // The Box background and the image tint both use this color, so an unselected item is left
    // untouched.
    var bgColor = defaultColor
    if (isSelected) {
        bgColor = overlayColor
    }
    // This is -1 when the image is not selected, so it gets the normal icon. The fourth selected
    // image (index 3) also gets the normal icon, because only indexes 0 to 2 are numbered.
    val orderIndex = selectedList.indexOf(imageData)
    val iconRes = when (orderIndex) {
        0 -> R.drawable.f_checkbox_photo_number_one
        1 -> R.drawable.f_checkbox_photo_number_two
        2 -> R.drawable.f_checkbox_photo_number_three
        else -> R.drawable.f_checkbox_photo_number_normal
    }
    // The MediaStore content URI is handed to Coil as the image model.
    val contentUri = imageData.contentUri
    // fillMaxSize lets the overlay background cover the whole cell, while the image inside is held
    // square by aspectRatio(1f).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        // A selected thumbnail is darkened with the overlay color
        AsyncImage(
            model = contentUri,
            contentDescription = "",
            modifier = Modifier
                .aspectRatio(1f)
                .customClickable(onClick = { photoDetailLauncher?.open() }),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(bgColor, BlendMode.SrcAtop)
        )
        // The icon is drawn after the image and with a higher zIndex, so it paints on top. Its own
        // click target is separate from the image's tap.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.TopEnd)
                .zIndex(2f)
                .customClickable(onClick = { photoClickHandler?.onClick(imageData) })
        )
    }
}
