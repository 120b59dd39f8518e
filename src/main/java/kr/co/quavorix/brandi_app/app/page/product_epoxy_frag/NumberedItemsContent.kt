/*
 * Draws a card with a fixed bold heading over a numbered list of the given strings, one row per
 * string. The class holds only the list, and calling the instance as a function emits the
 * composable content. It must therefore be invoked from inside a composable scope.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import app.theme.AppColors
import app.ui.compose3.PretendardText

/**
 * Items are shown in list order; an empty list leaves the heading alone in the card.
 */
class NumberedItemsContent(val items: List<String>) {
    @Composable
    operator fun invoke() {
        // The clickable with an empty action takes taps on the card area, and remember keeps that
        // lambda the same across recompositions so the modifier is not rebuilt each time.
        Column(
            modifier = Modifier
                .background(color = AppColors.backgroundColor, shape = RectangleShape)
                .clickable(onClick = remember { {} })){
            // RoundedCornerShape with an Int is a percentage of the shape size, so 8 rounds
            // corners by 8 percent, not 8.dp.
            Column(
                modifier = Modifier.background(
                    color = Color(0xFFFCF2ED),
                    shape = RoundedCornerShape(8)
                ).padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )) {
                // The heading's 4.dp bottom padding plus each item row's 4.dp top padding gives
                // 8.dp between heading and first item.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically){
                    PretendardText(
                        "패션직구 추가 혜택",
                        style = TextStyle(
                        AppColors.textColor,
                        12.sp,
                        FontWeight.Bold,
                    ))
                }
                Column {
                    // Numbers are index + 1, so the first string is labelled 1 and the third is
                    // labelled 3.
                    items.forEachIndexed { index, content->
                        Row(
                            modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            // The fixed 16.dp width on the number keeps every item's text starting
                            // at the same horizontal offset.
                            PretendardText(
                                "${index+1}",
                                style = TextStyle(
                                    AppColors.textColor,
                                    10.sp,
                                    FontWeight.Bold,
                                ),
                                modifier = Modifier.width(16.dp))
                            PretendardText(
                                content,
                                style = TextStyle(
                                    AppColors.textColor,
                                    11.sp,
                                )
                            )
                        }

                    }
                }
            }
        }
    }
}
