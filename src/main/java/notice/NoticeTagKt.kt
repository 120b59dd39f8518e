/*
 * Draws one row of the notice list: the title, with a chip before it for fixed notices and a badge
 * after it for new ones, the registration date under it, an arrow at the end and a divider
 * underneath. A tap anywhere in the padded column passes the notice id to the callback. isFix
 * changes both the title weight and the chip, and isNew changes both the badge and the title's end
 * padding.
 */
package notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brandi.response.UserNotice
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import com.brandicorp.brandi3.R
import app.theme.AppTheme

@Composable
fun NoticeTag(
    notice: UserNotice,
    function: (Int) -> Unit
) {
    val noticeData = notice
    val isNew = noticeData.isNew
    val isFix = noticeData.isFix

    // Fixed notices get a bold title and all others a medium one.
    val titleTextStyle = AppTheme.Palette.titleStyle.copy(
        color = AppColors.textPrimary,
        fontWeight = if (isFix) FontWeight.Bold else FontWeight.Medium
    )

    val dateStyle = AppTheme.Palette.dateStyle.copy(
        color = AppColors.textSecondary
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 14.dp, end = 16.dp)
            .clickable {
                function.invoke(notice.id)
            },
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width the arrow does not take, so the arrow
            // stays at the end edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // wrapContentSize keeps this row only as wide as its content, so the badge sits
                // right after the title and not at the far end.
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    if (isFix) {
                        Image(
                            painter = painterResource(R.drawable.tag_chip),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                    // weight with fill false lets a long title shrink and end in an ellipsis on
                    // one line, while a short one keeps its own width and the badge stays beside
                    // it.
                    PretendardText(
                        text = notice.title,
                        modifier = Modifier
                            .padding(end = if (isNew) 4.dp else 0.dp)
                            .weight(1f, fill = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleTextStyle
                    )

                    if (isNew) {
                        Image(
                            painter = painterResource(R.drawable.ic_new_fill_r),
                            contentDescription = ""
                        )
                    }
                }
                // registDate is shown exactly as the notice holds it.
                PretendardText(
                    text = notice.registDate,
                    modifier = Modifier.padding(top = 6.dp),
                    style = dateStyle
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_arrowright_line_s),
                contentDescription = "",
                modifier = Modifier.padding(start = 10.dp)
            )
        }
        // The divider comes 14 dp below the content and spans the padded width, so it is inset 16
        // dp on each side.
        Divider(
            modifier = Modifier.padding(top = 14.dp),
            color = AppColors.dividerColor,
            thickness = 1.dp
        )
    }
}
