/*
 * Draws the header row of an alarm card: the alarm's title, an optional "NEW" badge, and the
 * alarm's date at the right edge. A null title becomes an empty string, and DateUtils formats the
 * date using the current Context.
 */
package alarmlist

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brandi.response.AlarmNotification
import app.ui.compose3.PretendardText as AppText
import app.theme.appTypography
import app.util.DateUtils
import com.brandicorp.brandi3.R

@Composable
fun AlarmListItem(
    myAlarmListData: AlarmNotification.MyAlarmData,
    isClickView: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Falling back to an empty string keeps the title Text in the row, so the badge and date
        // keep their positions when the title is null.
        val alarmCategoryTitle = myAlarmListData.title ?: ""
        AppText(
            text = alarmCategoryTitle,
            color = colorResource(R.color.gray100),
            style = appTypography.title.copy(fontWeight = FontWeight.SemiBold)
        )
        // Badge shown for new alarms
        if (isClickView) {
            AppText(
                text = "NEW",
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(R.color.red100),
                style = appTypography.badge.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        val reviewDateFormat: String = DateUtils.toDateDayType(LocalContext.current, myAlarmListData.date)
        // weight(1f) gives the date all the width left after the title and badge, and
        // TextAlign.End pushes it to the far right.
        AppText(
            text = reviewDateFormat,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.gray60),
            textAlign = TextAlign.End,
            style = appTypography.caption
        )
    }
}
