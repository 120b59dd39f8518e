/*
 * Draws a white, 52dp-high strip of two equal, grey, rounded buttons for the order-complete list.
 * Both labels share one bold 16sp style whose line height equals its size, so each sits as a
 * single line centred in its box. A tap on the left button builds a PageClickAction from 2 and the
 * page view model and invokes it. A tap on the right one invokes a new PurchaseHistoryClick.
 */
package payback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText as AppText
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.callbacks.DeferredAction as PageClickAction
import app.ui.action2.ResetTaskAction as PurchaseHistoryClick
import app.ui.extension.clickable as appClickable

@Composable
fun LazyItemScope.PbOrderCompleteButtons(page: MainViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(color = Color(0xFFFFFFFF), shape = RectangleShape)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
    ) {
        // Inside the Row, weight(1.0F, true) overrides fillMaxWidth, so the two buttons split what
        // is left after padding and spacing. On a 360dp screen, 360 - 32 padding - 8 gap = 320dp,
        // which gives each button 160dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .weight(1.0F, true)
                .background(color = Color(0xFFF2F3F5), shape = RoundedCornerShape(12.dp))
                .appClickable(onClick = { PageClickAction(2, page).invoke() }),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                "쿠폰샵 홈",
                style = TextStyle(color = Color(0xFF202429), fontSize = 16.sp, fontWeight = FontWeight(700), lineHeight = 16.sp)
            )
        }
        // remember without keys keeps this lambda for as long as the item stays composed. The left
        // button's lambda is rebuilt on each recomposition, so it always captures the current
        // page.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .weight(1.0F, true)
                .background(color = Color(0xFFF2F3F5), shape = RoundedCornerShape(12.dp))
                .appClickable(onClick = remember { { PurchaseHistoryClick().invoke() } }),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                "구매내역보기",
                style = TextStyle(color = Color(0xFF202429), fontSize = 16.sp, fontWeight = FontWeight(700), lineHeight = 16.sp)
            )
        }
    }
}
