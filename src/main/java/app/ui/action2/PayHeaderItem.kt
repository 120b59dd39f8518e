/*
 * Draws the header at the top of the coupon shop list. A white rounded card shows a label, a coin
 * icon and the current payback balance, and a yellow button sits beside it. Each part runs its own
 * remembered action on tap. The balance text is read from NumberState during composition, so any
 * change to that state redraws the header.
 */
package app.ui.action2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.tracking.NumberState
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as safeClickable
import com.brandicorp.brandi3.R

@Composable
fun LazyItemScope.PayHeaderItem(
    summaryState: State<NumberState>,
) {
    // The fixed 48dp height limits both children, and the vertical padding adds space around the
    // header.
    Row(
        Modifier
            .padding(top = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                .padding(start = 16.dp, end = 16.dp)
                .weight(1f)
                .safeClickable(onClick = remember { ClearCacheAction(0) }::invoke),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PretendardText(
                "페이백머니",
                modifier = Modifier.wrapContentWidth(),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Start
                )
            )
            // Filling the width left after the label and arranging at End pins the icon and
            // balance to the card's right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.frame_86055),
                    contentDescription = "pay won",
                    modifier = Modifier
                        .padding(start = 3.dp, end = 3.dp)
                        .size(22.dp),
                    contentScale = ContentScale.None
                )
                PretendardText(
                    modifier = Modifier.wrapContentWidth(),
                    text = summaryState.value.mileageText,
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 17.sp,
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .wrapContentWidth()
                .fillMaxHeight()
                .background(Color(0xFFFFED22), RoundedCornerShape(12.dp))
                .padding(start = 14.dp, end = 14.dp)
                .safeClickable(onClick = remember { ResetTaskAction() }::invoke),
            contentAlignment = Alignment.Center
        ) {
            PretendardText(
                "구매내역 보기",
                style = TextStyle(
                    color = Color(0xFF202429),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
