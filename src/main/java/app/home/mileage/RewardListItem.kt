/*
 * Renders one white payback-list item that shows three money figures for a single screen. Each
 * figure comes from MileageState and is looked up with the PaybackInfoScreen held by the class.
 * The first row, with a bordered card for available money, and the small grey footer for money
 * expiring today are drawn every time. The pink card for pending money is inserted between them
 * only when the pending lookup does not equal 0. A null lookup becomes 0 before it is formatted.
 */
package app.home.mileage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.ui.toFormatCurrency as toPriceFormat
import app.ui.compose3.PretendardText

/**
 * Both values are read inside the composable lambda rather than copied at construction, so each
 * recomposition formats whatever the counts hold at that moment for this screen key.
 */
class RewardListItem(
    private val state: PaybackInfoScreen,
    private val counts: MileageState
) {
    // Item content of the payback list: available money, expected money and money expiring today
    val content: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.End
        ) {
            // Outlined card rather than filled: a 1.5dp light-grey border with 10dp corners, a
            // fixed 54dp height and 16dp side padding, so the label and the amount can be pinned
            // to opposite ends by align.
            Box(
                modifier = Modifier
                    .border(1.5.dp, Color(0xFFF2F3F5), RoundedCornerShape(10.dp))
                    .fillMaxWidth()
                    .height(54.dp)
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                PretendardText(
                    text = "사용 가능한 머니",
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700)
                    ),
                )
                // The icon and the amount sit together at the right edge, 2dp apart and vertically
                // centred against each other.
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Padding comes before the size modifiers, so the icon gets a 24x24dp area
                    // inside a 28dp footprint. ContentScale.Inside shrinks a larger drawable to
                    // fit and never enlarges a smaller one.
                    val painter = painterResource(R.drawable.ic_payback_fill_r)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .width(24.dp)
                            .height(24.dp),
                        contentScale = ContentScale.Inside
                    )
                    // A missing value is shown as 0, so the row always has an amount.
                    PretendardText(
                        text = (counts.mileage.get(state) ?: 0).toPriceFormat(),
                        style = TextStyle(
                            color = Color(0xFF000000),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Right
                        ),
                    )
                }
            }
            // A null lookup also passes this check because null != 0 is true. The card then
            // appears and its text shows 0. Only an exact 0 hides the card.
            if (counts.pendingMileage.get(state) != 0) {
                // Filled pink card with the same 54dp height and rounded corners as the
                // available-money card, so the two stack evenly under the 8dp column spacing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .background(
                            Color(0xFFFFEDEF),
                            RoundedCornerShape(10.dp),
                        )
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    PretendardText(
                        text = "총 적립 예정 머니",
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = TextStyle(
                            color = Color(0xFF202429),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(700)
                        ),
                    )
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // No size modifier is set here, so this icon keeps the drawable's own
                        // intrinsic size, unlike the 24dp icon above.
                        val painter = painterResource(R.drawable.frame_86056_red)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            contentScale = ContentScale.Inside
                        )
                        // The same lookup is read again for the text, with the same fallback to 0
                        // as the other amounts.
                        PretendardText(
                            text = (counts.pendingMileage.get(state) ?: 0).toPriceFormat(),
                            style = TextStyle(
                                color = Color(0xFFFF203B),
                                fontSize = 20.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Right
                            ),
                        )
                    }
                }
            }
            // The label and the formatted amount are joined with one space. With no alignment of
            // its own, the line inherits the column's End alignment and sits at the right.
            PretendardText(
                text = "당일 소멸예정 머니 " + (counts.extinctionMileage.get(state) ?: 0).toPriceFormat(),
                style = TextStyle(
                    color = Color(0xFF989CA1),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400)
                ),
            )
        }
    }
}
