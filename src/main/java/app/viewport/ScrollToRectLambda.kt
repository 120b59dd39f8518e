package app.viewport

/**
 * Returns the given rect, or, when there is none, the bounds of the request's attached
 * coordinates starting at the origin.
 */
public class ScrollToRectLambda(
    private val rect: m1.e_2?,
    private val request: RelocationRequest
) : () -> m1.e_2? {

    /**
     * A non-null rect is returned without consulting the coordinates. The result is null when
     * there is no rect and no coordinates pass w().
     */
    override fun invoke(): m1.e_2? {
        return rect ?: request.coordinates?.takeIf {
            it.w()
        }?.let {
            val bounds = jn.d3_2.c(it.a())
            m1.f_2.b(m1.d_2.b, bounds)
        }
    }
}
