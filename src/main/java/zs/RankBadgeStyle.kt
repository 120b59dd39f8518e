package zs

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.brandicorp.brandi3.R

/**
 * How a popular keyword's rank change is marked: an icon, a text, or both. The defaults are the
 * marks of the keywords that carry no change count: the new icon and the red "HOT" label.
 */
data class RankBadgeStyle(
    val showIcon: Boolean,
    val showText: Boolean,
    val text: String = "HOT",
    val fontSize: Float = 12f,
    val color: Color = Color(0xFFFF204B),
    @DrawableRes val iconRes: Int = R.drawable.ic_new_fill_r,
)
