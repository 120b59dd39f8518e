package storedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

/** The store's name in the store detail top bar, on one line, cut with an ellipsis; nothing while no store is loaded. */
@Composable
fun TopBarTitle(title: String?) {
    if (title == null) return
    PretendardText(
        text = title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTypography.title.copy(color = AppColors.text, fontWeight = FontWeight.Bold),
    )
}
