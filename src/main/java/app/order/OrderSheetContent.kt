/*
 * Draws the sort-order bottom sheet: a dimmed full-size backdrop that dismisses on tap, and a
 * white rounded panel listing each sort option as a 50 dp row. The current option is bold, dark
 * and check-marked. Tapping any row sends OrderEvent.ChangeOrder through the screen, then closes
 * the sheet through the dismiss callback, which the caller uses to clear its visibility flag.
 */
package app.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.theme.AppColors
import androidx.compose.material3.Text
import app.ui.extension.clickable

/**
 * select is the full option list and selectedItem is the one to highlight. viewModel is the screen
 * and is used only to launch the change event.
 */
@Composable
fun OrderSheetContent(
    dismiss: () -> Unit,
    select: List<SortOption>,
    selectedItem: SortOption,
    viewModel: OrderScreen
) {

    // This backdrop fills the dialog window at 30 percent black, and a tap anywhere outside the
    // panel calls dismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
            .clickable { dismiss.invoke() }
    ) {

        // The panel is anchored to the bottom centre with rounded top corners. It has no bottom
        // padding, so the last row sits at its lower edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                // consumes clicks on the sheet so they don't dismiss it
                .clickable { }
        ) {

            Column {

                Text(
                    text = "정렬",
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                    ),
                )
                // Adds one row per option in list order. The index is used only to decide where
                // dividers go.
                select.forEachIndexed { index, sortOption ->
                    val isSelected = sortOption == selectedItem
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clickable {
                                // Sends the choice first, then closes the sheet. Picking the
                                // option that is already selected still sends a change event.
                                viewModel.launchEvent(OrderEvent.ChangeOrder(sortOption))
                                dismiss.invoke()
                            },
                    ) {

                        Text(
                            text = sortOption.label,
                            modifier = Modifier.align(Alignment.CenterStart),
                            style = TextStyle(
                                color = if (isSelected) Color(0xFF202429) else {
                                    Color(
                                        0xFF989CA1
                                    )
                                },
                                fontSize = 18.sp,
                                fontWeight = if (isSelected) FontWeight(700) else FontWeight(400),
                            ),
                        )
                        // The check icon appears at the row's end only on the selected row.
                        if (isSelected) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_check_line_r),
                                contentDescription = "image description",
                                modifier = Modifier.align(Alignment.CenterEnd),
                                contentScale = ContentScale.Inside,
                            )
                        }
                        // Dividers separate rows but are not drawn after the last one. With three
                        // options, rows 0 and 1 get a bottom divider and row 2 does not.
                        if (index != select.lastIndex) {
                            Divider(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                thickness = 1.dp,
                                color = AppColors.divider
                            )
                        }
                    }

                }

            }

        }

    }
}
