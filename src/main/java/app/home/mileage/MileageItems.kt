/*
 * Defines list-item bodies for the mileage history column: spacers of 24, 10 and 100 dp, and a
 * centered message for an empty history. Each one is a LazyItemScope lambda held in an object, so
 * the same instance is passed as an item's content each time it is used.
 */
package app.home.mileage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText

object MileageItems {

    @JvmField
    val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    @JvmField
    val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
    }

    /**
     * Used when there are neither pending nor completed entries; the 160 dp top padding places the
     * text well below the header.
     */
    @JvmField
    val emptyHistoryMessageItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 160.dp)) {
            PretendardText(
                text = "페이백머니 내역이 없습니다.",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = Color(0xFFB7BBBF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }

    /**
     * Padding after the last row of the column.
     */
    @JvmField
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }
}
