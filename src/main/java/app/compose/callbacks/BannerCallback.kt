package app.compose.callbacks

/**
 * DispatchLambda as a tap handler: kind 0 with a BannerData payload opens the banner's link as a
 * belt banner.
 */
class BannerCallback(
    private val kind: Int,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        DispatchLambda(kind, payload).invoke(null)
    }
}
