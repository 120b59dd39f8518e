/*
 * Composable row with a version label and number on the left. On the right it shows an underlined,
 * tappable update link or a grey up-to-date message, depending on hasUpdate. The caller decides
 * hasUpdate and what onUpdateClick does.
 */
package app.fragment.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.unit.textSp
import app.ui.extension.clickable
import app.ui.compose3.PretendardText
import app.theme.AppTheme

/**
 * onUpdateClick is reachable only through the link, so it is never called while hasUpdate is
 * false.
 */
@Composable
fun VersionInfoContent(
    hasUpdate: Boolean, onUpdateClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // All four texts copy a palette style and override only colour, plus size and weight for
        // the version number, or underline for the link.
        val theme = AppTheme.Palette
        Row(
            verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
        ) {
            PretendardText(
                text = "버전정보", style = theme.subtitle.copy(
                    color = Color(0xFF3E4145)
                )
            )
            // The version text is a literal in this composable, spaced 4 dp from the label and
            // drawn at 14 sp SemiBold.
            PretendardText(
                text = "4.24.1", modifier = Modifier.padding(start = 4.dp), style = theme.subtitle.copy(
                    color = Color(0xFF3E4145), fontSize = 14.textSp, fontWeight = FontWeight.SemiBold
                )
            )
        }

        if (hasUpdate) {
            PretendardText(
                text = "업데이트", modifier = Modifier.clickable {
                    onUpdateClick()
                }, style = theme.body.copy(
                    color = Color(0xFF0F78FF), textDecoration = TextDecoration.Underline
                )
            )
        } else {
            PretendardText(
                text = "최신 버전이에요.", style = theme.body.copy(
                    color = Color(0xFFB7BBBF)
                )
            )
        }
    }
}
