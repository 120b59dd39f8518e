/*
 * Fills a lazy row with one leading photo item, then one removable item per image, each passing
 * its delete tap on to onDelete.
 */
package review

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import photopicker.MediaStoreImage

fun LazyListScope.MediaImageLazyRowContent(
    mediaStoreImages: List<MediaStoreImage>,
    onClick: (MediaStoreImage) -> Unit,
    deleteState: MutableState<Boolean>,
    onDelete: (MediaStoreImage) -> Unit
) {
    item {
        PhotoItemContent(onClick, mediaStoreImages, deleteState)
    }
    // With an empty list, only the leading PhotoItemContent item is added.
    if (mediaStoreImages.isNotEmpty()) {
        mediaStoreImages.forEach { photo ->
            item {
                PhotoSelectedItem({
                    onDelete.invoke(it)
                }, photo)
            }
        }
    }
}
