/*
 * Renders one mileage history entry as a slice of a bordered card in a lazy list. The entry shows
 * an icon, the entry text with an optional underlined order number, optional product details, a
 * date labelled as earned or deducted, and a signed amount. invoke compares index with lastIndex
 * to decide whether this slice closes the card, then PointRowContent lays the entry out from the
 * MileagesBean fields. The sign of mileage sets the icon's opacity, the date label, and the
 * amount's prefix and color, and tapping the entry text passes the item to ClickDataAction.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BorderedBox
import app.ui.extension.clickable
import kr.co.quavorix.brandi_app.app.ui.toFormatCurrency as format
import app.theme.AppColors
import brandi.response.UsersMileageData
import com.brandicorp.brandi3.R
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * index and lastIndex are only compared for equality, so both must use the same numbering for the
 * last row to close the card and drop its divider.
 */
class SelectablePointRow(
    private val index: Int,
    private val lastIndex: Int,
    private val item: UsersMileageData.MileagesBean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The last row closes the card with a bottom border and rounded bottom corners.
        val isLast = index == lastIndex
        BorderedBox.Content(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            startBorderWidth = 1.5.dp,
            endBorderWidth = 1.5.dp,
            bottomBorderWidth = if (isLast) 1.5.dp else 0.dp,
            borderColor = Color(0xFFF2F3F5),
            backgroundColor = Color(0xFFFFFFFF),
            bottomStartRadius = if (isLast) 12.dp else 0.dp,
            bottomEndRadius = if (isLast) 12.dp else 0.dp,
            content = @Composable {
                PointRowContent(
                    index = index,
                    lastIndex = lastIndex,
                    item = item
                )
            }
        )
    }

    /**
     * Takes index, lastIndex and item as parameters instead of reading the fields, and invoke
     * passes the same values; any other caller must supply consistent ones itself.
     */
    @Composable
    fun PointRowContent(
        index: Int,
        lastIndex: Int,
        item: UsersMileageData.MileagesBean
    ) {
        // createdTime may be null, in which case the date line is left out entirely.
        val mileage = item.mileage
        val date = item.createdTime

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The 20dp vertical padding sits outside the 38dp minimum height, so each entry is at
            // least 78dp tall before the divider.
            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .sizeIn(minHeight = 38.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(38.dp)
                            .background(Color(0xFFFFFAC5), RoundedCornerShape(99.dp))
                    ) {
                        // A positive mileage shows the icon fully opaque, while zero or a negative
                        // value dims it to half alpha.
                        Image(
                            painter = painterResource(R.drawable.ic_payback_fill_r),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            contentScale = ContentScale.Inside,
                            alpha = if (mileage > 0) 1.0f else 0.5f
                        )
                    }

                    // weight(1f) gives the text column all the width left after the 38dp icon, the
                    // amount and the 12dp gaps, so long text wraps instead of pushing the amount
                    // off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The whole text, order number included, is one click target whose
                            // action is a ClickDataAction built from this item on each
                            // composition.
                            app.ui.core.Text(
                                text = buildAnnotatedString {
                                    append(item.text)
                                    // When orderNo is present it is appended after a space in
                                    // medium weight with an underline, which sets it apart from
                                    // the bold title.
                                    item.orderNo?.let {
                                        withStyle(
                                            TextStyle(
                                                fontWeight = FontWeight(500),
                                                textDecoration = TextDecoration.Underline
                                            ).toSpanStyle()
                                        ) {
                                            append(" $it")
                                        }
                                    }
                                },
                                modifier = Modifier.clickable(onClick = ClickDataAction(item)::invoke),
                                style = TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight(700),
                                    lineHeight = 18.2.sp
                                )
                            )
                        }

                        // Product name, option and quantity are each optional. For example, an
                        // option with no product name gives text that starts with a line break,
                        // and a quantity alone gives only " / N개".
                        val detail = buildAnnotatedString {
                            item.productName?.let {
                                append(it)
                            }

                            item.optionName?.let {
                                append("\n$it")
                            }

                            item.orderQuantity?.let {
                                append(" / ${it.toInt()}개")
                            }
                        }
                        // When all three fields are null the built text is empty and the Text is
                        // skipped, so no empty line takes up the 4dp spacing.
                        if (detail.text.isNotEmpty()) {
                            app.ui.core.Text(
                                text = detail,
                                style = TextStyle(
                                    color = Color(0xFF989CA1),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400)
                                )
                            )
                        }

                        date?.let {
                            val dateText = buildAnnotatedString {
                                // createdTime must match the four-digit-year pattern with hours
                                // and minutes, or parse throws ParseException; the output keeps a
                                // two-digit year and drops the time.
                                val inputFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
                                val outputFormat = SimpleDateFormat("yy.MM.dd")
                                append(outputFormat.format(inputFormat.parse(it)))
                                // Zero takes the same branch as a deduction, so an entry of zero
                                // is labelled 차감 rather than 적립.
                                if (mileage > 0) {
                                    append(" 적립")
                                } else {
                                    append(" 차감")
                                }
                            }
                            app.ui.core.Text(
                                text = dateText,
                                style = TextStyle(
                                    color = Color(0xFF989CA1),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400)
                                )
                            )
                        }
                    }

                    app.ui.core.Text(
                        text = buildAnnotatedString {
                            // The sign is written as a prefix to the absolute value. Negatives and
                            // zero both get "- " and the negativeAmount color, so mileage 0 shows
                            // as "- " plus the formatted zero in that color.
                            if (mileage > 0) {
                                append("+ ${abs(mileage).format()}")
                            } else {
                                withStyle(TextStyle(color = AppColors.negativeAmount).toSpanStyle()) {
                                    append("- ${abs(mileage).format()}")
                                }
                            }
                        },
                        style = TextStyle(
                            color = Color(0xFF202429),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700)
                        )
                    )
                }
            }

            // Rows are separated by a divider, except after the last one.
            if (index != lastIndex) {
                // Only non-last rows get the 1dp divider, which sits inside the 16dp horizontal
                // padding and so stops short of the card's side borders.
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = AppColors.divider
                )
            }
        }
    }
}
