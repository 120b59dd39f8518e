/*
 * Shows notice body text on its own, in the same body style, color and 20sp line height as
 * NoticeDialog's contents. It has 16dp side and 10dp bottom padding and no click handling.
 */
package app.notice

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText as AppText
import app.theme.AppColors
import app.theme.AppTheme

@Composable
fun NoticeText(contents: String) {
	AppText(
		modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
		text = contents,
		style = AppTheme.typography.body.copy(
			color = AppColors.bodyText
		),
		lineHeight = 20.sp
	)
}
