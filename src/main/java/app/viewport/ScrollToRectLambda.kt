package app.viewport

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Returns the given rect, or, when there is none, the bounds of the request's attached
 * coordinates starting at the origin.
 */
public class ScrollToRectLambda(
    private val rect: Rect?,
    private val request: RelocationRequest
) : () -> Rect? {

    /**
     * A non-null rect is returned without consulting the coordinates. The result is null when
     * there is no rect and no coordinates pass w().
     */
    override fun invoke(): Rect? {
        return rect ?: request.coordinates?.takeIf {
            it.w()
        }?.let {
            val bounds = jn.d3_2.c(it.a())
            Rect(Offset.Zero, bounds)
        }
    }
}
