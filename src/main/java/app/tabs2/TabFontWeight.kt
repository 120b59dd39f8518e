/*
 * Holds label weights for selected tabs (SemiBold) and unselected tabs (Normal).
 */
package app.tabs2

import androidx.compose.ui.text.font.FontWeight

data class TabFontWeight(

    val selectedFontWeight: FontWeight = FontWeight.SemiBold,
    val unSelectedFontWeight: FontWeight = FontWeight.Normal

)
