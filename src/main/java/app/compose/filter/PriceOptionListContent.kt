/*
 * Draws a full-width grey row, 55 dp tall and aligned to the bottom of the given BoxScope, with
 * one rounded white button per PriceButtonText. Invoke takes that BoxScope as a parameter because
 * align is only available inside a box. Each button gets a PriceButtonClickAction built from
 * onSelect, its item and direction. The action is remembered, so the same instance is reused until
 * one of those three changes.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.filter.AddAmountHandler
import app.dialog.filter.ImeAction
import app.theme.AppColors
import units.textSp

class PriceOptionListContent(
    private val items: List<PriceButtonText>,
    private val onSelect: AddAmountHandler,
    private val direction: ImeAction
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        with(boxScope) {
            // The 8 dp vertical padding leaves each button 39 dp tall. The horizontal padding and
            // the 10 dp gaps come out of the width before it is shared.
            Row(
                modifier = Modifier
                    .background(Color(0xFFDDE1E4), RectangleShape)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(55.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items.forEach { priceButtonText ->
                    val onClick = remember(onSelect, priceButtonText, direction) {
                        PriceButtonClickAction(onSelect, priceButtonText, direction)
                    }
                    // weight(1f) splits the remaining width equally, e.g. on a 360 dp row three
                    // items get (360 − 32 − 20) / 3, about 102.7 dp each.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White, CircleShape)
                            .border(1.dp, AppColors.border, CircleShape)
                            .weight(1f)
                            .clickable(onClick = onClick),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The label is centred in the button and shows only the item's text; the
                        // amount itself is not displayed.
                        Text(
                            text = priceButtonText.text,
                            color = AppColors.text,
                            fontSize = 14.textSp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
