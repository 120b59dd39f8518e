/*
 * Lays out one titled section: a 44dp header, then the caller's items, then spacer dividers. The
 * function has no wrapping parent of its own, so all of these land in whatever layout the caller
 * provides. isLastItem picks the footer: a grey separator between sections, or a tall white tail
 * after the final one.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.AppColors

import app.ui.compose3.PretendardText

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.FontWeight

import app.theme.AppTypography

@Composable
fun ShowMessageSection(
    title: String,
    isLastItem: Boolean = false,
    items: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        PretendardText(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp,
                ),
            style = AppTypography.body.copy(color = AppColors.headerText, fontWeight = FontWeight.Bold),
        )
    }

    items()

    // This 8dp white gap always comes first. A middle section therefore ends with 8 + 8 = 16dp of
    // footer, and the last section ends with 8 + 50 = 58dp.
    Divider(color = Color.White, thickness = 8.dp)
    if(!isLastItem) {
        Divider(color = AppColors.divider, thickness = 8.dp)
    } else {
        Divider(color = Color.White, thickness = 50.dp)
    }
}
