/*
 * Wraps a click callback and its image into a no-argument function object.
 */
package review

import photopicker.MediaStoreImage

class MediaImageClickAction(
    private val onClick: (MediaStoreImage) -> Unit,
    private val mediaStoreImage: MediaStoreImage
) : () -> Unit {
    override fun invoke() {
        onClick(mediaStoreImage)
    }
}
