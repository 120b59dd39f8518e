package photopicker

/**
 * A tap on a thumbnail's photo: opens the photo's detail (full-size) view.
 */
fun interface PhotoDetailLauncher {

    fun open()
}
