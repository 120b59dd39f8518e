/*
 * Renders a 52dp row with a title that fills the free width and, when hasShowButton is true, a
 * switch at the right end. Row taps and switch toggles go to separate callbacks. Because
 * toggleItem is passed through as it is, a null toggleItem gives the switch no handler at all.
 */
@file:JvmName("ClickableWeightedRow")

package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.AppColors

import app.ui.compose3.PretendardText

import app.ui.extension.clickable

import app.theme.AppTypography

@Composable
@JvmName("show")
fun ShowClickableWeightedRow(
    title:String,
    checked:Boolean = false,
    hasShowButton:Boolean = false,
    onItemClick:(()->Unit)? = null,
    toggleItem:(()->Unit)? = null
    ){
    Row(
        modifier = Modifier
            .height(52.dp)
            .padding(horizontal = 16.dp)
            .clickable(enabled = onItemClick != null) {
                onItemClick?.let { it() }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text =title,
            modifier = Modifier.weight(1f),
            style = AppTypography.body.copy(color = AppColors.titleText),
        )
        // checked only matters here; with hasShowButton false it is ignored.
        if(hasShowButton){
            SwitchSample(
                checked = checked,
                onCheckedChange = toggleItem
            )
        }
    }
}
