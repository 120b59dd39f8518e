package zoomview

/** A swipe that passed the limit closes the viewer. */
class ZoomCloseHandler(private val viewer: ZoomImageView<*>) : () -> Unit {

    override fun invoke() {
        viewer.close()
    }
}
