/*
 * Shows a full-width row with a fixed notification label on the left and a ClickableButton on the
 * right. The button's checked state comes from enabled, and tapping it invokes the supplied
 * action. This function holds no state of its own and passes enabled straight through as checked.
 */
package app.compose.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import app.home3.OpenOrdersAction
import app.theme.AppTheme

@Composable
fun EventNotificationSetting(enabled: Boolean, action: OpenOrdersAction) {
    // SpaceBetween pushes the label and the button to opposite ends. The 16dp end padding insets
    // only the button, because the label carries its own 16dp horizontal padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = "이벤트/마케팅 알림",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
            style = AppTheme.Palette.body.copy(
                color = Color(0xFF3E4145),
            ),
        )
        ClickableButton(checked = enabled, clickListener = { action() })
    }
}
