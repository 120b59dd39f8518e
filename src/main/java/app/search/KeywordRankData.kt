/*
 * Holds how a keyword rank is shown: icon and text visibility flags, text styling and a drawable,
 * all defaulting to empty values.
 */
package app.search

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class KeywordRankData(
    val isShowIcon: Boolean,
    val isShowText: Boolean,
    val rankText: String = "",
    val rankTextSize: Float = 0f,
    val rankTextColor: Color = Color.Unspecified,
    @DrawableRes
    val rankImageResource: Int = 0
)
