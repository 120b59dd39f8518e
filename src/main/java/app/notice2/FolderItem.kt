package app.notice2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.PrimaryAlpha
import colors.Secondary
import app.ui.compose3.PretendardText as AppText
import brandi.response.BookmarkFolderData as BookmarkFolder
import app.ui.extension.clickable as clickableItem
import app.theme.AppTypography
import util.toCharacterList

/**
 * A single folder item; names longer than five characters are cut with "...".
 */
@Composable
fun FolderItem(
    modifier: Modifier,
    folderData: BookmarkFolder,
    selected: Boolean,
    onFolderSelected: (String) -> Unit
) {
    val title = toCharacterList(folderData.folderName)
    // Modifier order matters here. The outer 4dp padding spaces items outside the border, and the
    // 12dp/8dp padding sits inside it, around the text.
    val itemModifier = modifier
        .clickableItem { onFolderSelected(folderData.folderId) }
        .padding(horizontal = 4.dp)
        .height(36.dp)
        .border(1.5.dp, if (selected) PrimaryAlpha else Secondary, RoundedCornerShape(10))
        .background(Color.White)
        .padding(horizontal = 12.dp, vertical = 8.dp)

    // Longer titles keep their first five entries plus "...". Example: seven entries become five
    // joined entries followed by "...", while five or fewer are shown whole.
    val truncateTitle = if (title.size > 5) {
        val first5 = title.take(5).joinToString("")
        "$first5..."
    } else {
        title.joinToString("")
    }

    // The ellipsis with one line still cuts the text if the shortened title is too wide.
    AppText(
        text = truncateTitle,
        modifier = itemModifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.label.copy(
            color = PrimaryAlpha,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        fixedFontSize = true
    )
}
