/*
 * Renders one card in a list of pending mileage entries, built entirely from a single
 * PendingMileagesBean plus the card's position in the list. A row holds a round icon, a middle
 * text column and, only when mileage is positive, a right-hand amount column. The middle column
 * shows the entry text with an optional underlined order number, a reformatted creation date and a
 * status line chosen from the callback and deposit flags. The index and count parameters only
 * decide whether a separator is drawn under the card.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brandi.response.UsersMileageData.PendingMileagesBean
import app.theme.AppColors
import app.ui.extension.conditionalClickNoRipple
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter
import com.brandicorp.brandi3.R
import java.text.SimpleDateFormat

/**
 * index is expected to run from 0 to count - 1 over the list this card belongs to; no other value
 * of either parameter affects the layout.
 */
@Composable
fun PendingMileageCard(
    index: Int,
    pendingMileagesBean:PendingMileagesBean,
    count:Int
) {

    // The two flags and the mileage are read once so the status text and the amount column below
    // test the same values.
    val isCallback = pendingMileagesBean.isCallback
    val isDeposit = pendingMileagesBean.isDeposit
    val mileageValue = pendingMileagesBean.mileage

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 38dp minimum height matches the icon box, so a card never gets shorter than its
        // icon.
        Row(
            modifier = Modifier
                .heightIn(min = 38.dp)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(38.dp)
                    .background(Color(0xFFFFEDEF), RoundedCornerShape(99.dp)) // 동그라미 모양으로 만들기
            ) {
                Image(
                    painter = painterResource(id = R.drawable.frame_87585), // 원하는 아이콘 설정
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Inside
                )
            }

            // weight(1f) gives this column all width the icon and the optional amount column
            // leave, which pushes the amount to the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {

                PretendardText(
                    AnnotatedString.Builder().apply {
                        append(pendingMileagesBean.text)  // 첫 번째 텍스트
                        // When orderNo is null only the plain text is shown; otherwise a space and
                        // the order number are appended with weight 500 and an underline, over the
                        // base weight 700 set in the style below.
                        pendingMileagesBean.orderNo?.let { orderNo ->
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight(500),
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(orderNo)
                            }
                        }
                    }.toAnnotatedString(),
                    modifier = Modifier.conditionalClickNoRipple(
                        condition = false,
                        onClick = {
                        }),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 18.2.sp
                    )
                )

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // createdTime must match "yyyy.MM.dd HH:mm" or parse throws ParseException;
                    // the parsed value is reprinted as a two-digit year with the time dropped.
                    // Both formats use the default time zone, so the shown day matches the input
                    // day.
                    PretendardText(
                        text= SimpleDateFormat("yyyy.MM.dd HH:mm")
                            .parse(pendingMileagesBean.createdTime)
                            .let {
                                 SimpleDateFormat("yy.MM.dd").format(it).toString()
                            },

                        style = TextStyle(
                            color = Color(0xFF989CA1),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400)
                        )
                    )

                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(12.dp),
                        color = AppColors.dividerColor
                    )

                    val strMsg = buildAnnotatedString {
                        // A null orderQuantity counts as 0; only quantities above 1 add a count
                        // prefix, so 3 gives "3건 " before the status and 1 gives no prefix.
                        if ((pendingMileagesBean.orderQuantity ?: 0) > 1) {
                            append("${pendingMileagesBean.orderQuantity.toString()}건 ")
                        }
                        // isDeposit is only checked when isCallback is true; when isCallback is
                        // false the same message shows whatever isDeposit holds.
                        if(isCallback){
                            if(isDeposit){
                                append("구매확정 시 적립 예정")
                            } else {
                                append("무통장 입금 확인중")
                            }
                        }else{
                            append("주문정보 확인중")
                        }
                    }

                    PretendardText(
                        strMsg,
                        style = TextStyle(
                            color = Color(0xFF989CA1),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400)
                        )
                    )
                }
            }

            // A null, zero or negative mileage hides the whole right column, including the badge.
            if ((mileageValue ?: 0) > 0) {
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .padding(vertical = 2.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The badge uses the same quantity test as the count prefix, so it appears
                    // exactly when that prefix is shown.
                    if((pendingMileagesBean.orderQuantity ?: 0) > 1) {
                        Box(
                            modifier = Modifier
                                .width(22.dp)
                                .height(14.dp)
                                .background(Color(0xFFFFEDEF), RoundedCornerShape(99.dp))
                                .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                        ) {
                            PretendardText("최대",
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = Color(0xFFFF203B),
                                    fontSize = 8.sp,
                                    lineHeight = 11.2.sp))
                        }
                    }

                    // Mileage is known to be positive here, so the let always runs and the amount
                    // shows as "+ " followed by PriceFormatter's output.
                    PretendardText( "+ ${mileageValue?.let {
                        PriceFormatter.format(
                            it
                        )
                    }}",
                        modifier = Modifier,
                        style = TextStyle(
                            color = Color(0xFFFF203B),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700))

                    )
                }
            }
        }

        // The separator is skipped only for the last card: with count 3, indices 0 and 1 get one
        // and index 2 does not.
        if(index != count-1 ) {
            Divider(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .height(1.dp),
                color = AppColors.lineColor
            )
        }
    }
}
