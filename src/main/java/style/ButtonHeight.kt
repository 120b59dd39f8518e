package style

import android.content.Context
import android.util.TypedValue

/**
 * Height step of BdsButton and BdsIconButton. value is the integer the size attribute holds.
 */
enum class ButtonHeight(val value: Int, val heightDp: Float) {
    // Heights: plain 8dp steps from 32dp; XL, whose text is the smallest (11dp), is the lowest.
    XS(0, 32f),
    SM(1, 40f),
    MD(2, 48f),
    LG(3, 56f),
    XL(4, 24f);

    companion object {
        /** Height of the given step in pixels. */
        fun getHeight(context: Context, height: ButtonHeight): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.heightDp, context.resources.displayMetrics)

        fun toPixels(context: Context, height: ButtonHeight): Float = getHeight(context, height)
    }
}
