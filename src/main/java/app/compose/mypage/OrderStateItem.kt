/*
 * Draws one step of an order-state strip: a count in a rounded grey box, with a caption under it.
 * When the item is not the last one, an arrow is emitted after the column. The arrow goes into the
 * caller's layout rather than into this column, so a parent row places it between neighbouring
 * items. Only the boxed count responds to taps.
 */
package app.compose.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable
import app.theme.AppTheme.typography

@Composable
fun OrderStateItem(
    modifier: Modifier,
    title: String,
    count: Int,
    isLast: Boolean,
    orderStateClickListener: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping comes before the background and the click modifier. This keeps both the grey
        // fill and the tap ripple inside the 12dp rounded corners. Only this 48dp box is
        // clickable; the caption below is not.
        Column(
            modifier = Modifier
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFF7F8F9))
                .appClickable {
                    orderStateClickListener.invoke()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Counts above 99 collapse to "99+". Only an exact 0 is greyed out, so a negative
            // value such as -1 shows in the dark colour.
            PretendardText(
                text = if (count > 99) "99+" else count.toString(),
                style = typography.headline.copy(
                    color = if (count == 0) Color(0xFFCFD2D7) else Color(0xFF202429)
                )
            )
        }

        PretendardText(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            style = typography.caption.copy(
                color = Color(0xFF989CA1),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }

    // The arrow sits beside the column, as a separator in the parent row
    if (!isLast) {
        // The arrow is emitted with no weight of its own. Inside a parent Row it takes its
        // intrinsic width, and the 17dp top padding sets its vertical offset from the row's top
        // edge.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_line_r_small),
            contentDescription = "",
            modifier = Modifier.padding(top = 17.dp)
        )
    }
}
