/*
 * Shows a 40dp full-width info line with an info icon and caption text on the left and a switch on
 * the right. The switch shows isErrorMode, and toggling it only calls onAction. The caller must
 * change isErrorMode for the switch to show the new state.
 */
@file:JvmName("IconTextRow")

package app.ui.compose4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.theme.AppColors

import com.brandicorp.brandi3.R

import app.ui.compose3.PretendardText

import app.theme.AppTypography

@Composable
@JvmName("show")
fun ShowIconTextRow(
    isErrorMode: Boolean,
    text: String,
    onAction: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_moreinfo_line),
                contentDescription = "",
            )
            PretendardText(
                text = text,
                modifier = Modifier
                    .padding(start = 4.dp),
                style = AppTypography.caption.copy(color = AppColors.infoText),
            )
        }
        SwitchSample(
            checked = isErrorMode,
            onCheckedChange = { onAction?.invoke() }
        )
    }
}
