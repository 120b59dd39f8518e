/*
 * Draws the closing slice of a bordered card in a lazy list: side and bottom borders with 12dp
 * rounded bottom corners around a body that is either a dark expand button or only a spacer. A
 * caller builds a MoreButtonRow with an index and a ReviewActionRunner, then calls the instance
 * with the item scope. invoke passes both values to MoreButtonContent, where index alone picks the
 * body and the runner's invoke becomes the button's click handler.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.mileage.ReviewActionRunner
import app.ui.components.BorderedBox
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

/**
 * index and onMoreClick are fixed at construction, so a new instance is needed when either one
 * changes.
 */
class MoreButtonRow(
    private val index: Int,
    private val onMoreClick: ReviewActionRunner,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Adds a bottom border and bottom radii to the same 1.5dp side borders and color used by
        // the card's other slices, so this slice closes the card.
        BorderedBox.Content(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            startBorderWidth = 1.5.dp,
            endBorderWidth = 1.5.dp,
            bottomBorderWidth = 1.5.dp,
            borderColor = Color(0xFFF2F3F5),
            backgroundColor = Color(0xFFFFFFFF),
            bottomStartRadius = 12.dp,
            bottomEndRadius = 12.dp,
            content = {
                MoreButtonContent(
                    index = index,
                    onMoreClick = onMoreClick
                )
            }
        )
    }

    @Composable
    private fun MoreButtonContent(
        index: Int,
        onMoreClick: ReviewActionRunner
    ) {
        // Index 2 or lower draws only an 8dp spacer. Index 3 and up draws the button and then a
        // 20dp spacer, so the gap at the bottom of the card differs between the two cases.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The button is only shown once there are more than three entries.
            if (index > 2) {
                // The 4dp top padding sits outside the 36dp height, and the background is drawn
                // before the 9dp inner padding. The dark pill with 8dp rounded corners therefore
                // fills all 36dp, leaving 18dp for the centred label and arrow.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(Color(0xFF3E4145), RoundedCornerShape(8.dp))
                        .padding(top = 9.dp, bottom = 9.dp)
                        .clickable(onClick = onMoreClick::invoke),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    app.ui.core.Text(
                        text = "더보기",
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700)
                        )
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrowright_line_r_white16),
                        contentDescription = "image description",
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.None
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
