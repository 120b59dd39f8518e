/*
 * Lays out a notice as a bold title above its body text in a column padded 16dp at the sides and
 * 10dp top and bottom. When onClick is given, the body is underlined to mark it as tappable, and a
 * tap runs the callback.
 */
package app.notice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.extension.clickable as appClickable
import app.ui.compose3.PretendardText as AppText
import app.theme.AppColors
import app.theme.AppTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun NoticeDialog(
	title: String,
	contents: String,
	onClick: (() -> Unit)? = null
) {
	Column(
		modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		AppText(
			text = title,
			style = AppTheme.typography.title.copy(
				color = AppColors.titleText,
				fontWeight = FontWeight.Bold
			)
		)
		// The click modifier is attached even when onClick is null. A tap then does nothing
		// because of the safe call, and the text stays without an underline.
		AppText(
			modifier = Modifier.padding(top = 6.dp).appClickable {
				onClick?.invoke()
			},
			text = contents,
			style = AppTheme.typography.body.copy(
				color = AppColors.bodyText
			),
			lineHeight = 20.sp,
			textDecoration = if (onClick != null) TextDecoration.Underline else TextDecoration.None
		)
	}
}
