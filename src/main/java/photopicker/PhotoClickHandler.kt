package photopicker

/**
 * A tap on a thumbnail's selection checkbox: the picker adds the tapped photo to its selection or
 * takes it out. Callers call it as onClick(image) or as a function.
 */
interface PhotoClickHandler : (MediaStoreImage) -> Unit {

    fun onClick(image: MediaStoreImage) = invoke(image)
}
