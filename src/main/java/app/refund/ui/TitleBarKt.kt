/*
 * Draws a full-width title row: a fixed info icon with small padding on the left, then the title
 * text, vertically centred in a row that takes the remaining width.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R

@Composable
fun TitleBar(modifier: Modifier, title:String) {
    Row(modifier = modifier.fillMaxWidth()) {
        // The empty content description gives the icon no spoken label.
        Image(painterResource(R.drawable.ic_moreinfo_line), modifier = Modifier.padding(start = 2.dp, top = 5.dp, end = 4.dp), contentDescription = "")
        // weight(1f) gives this inner row all width left after the icon, so the title always
        // starts to the right of it.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = TextStyle(color = AppColors.titleText))
        }
    }
}
