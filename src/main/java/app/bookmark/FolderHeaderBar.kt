/*
 * Draws a 48dp white header row with an optional "current/total" count on the left and, outside
 * edit mode, the new-folder and edit actions on the right. The count text takes all spare width,
 * so the actions stay at the end of the row. The new-folder action is greyed out and ignores taps
 * once the count reaches the total, unless ignoreLimit is set. Both actions hold their click
 * lambdas in remember so they are rebuilt only when their inputs change.
 */
package app.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable

@Composable
fun FolderHeaderBar(
    showCount: Boolean,
    isEditing: Boolean,
    ignoreLimit: Boolean,
    currentCount: Int,
    totalCount: Int,
    onCreateClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
) {
    Row(
        modifier =
            Modifier
                .height(48.dp)
                .background(AppColors.White),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count only appears when showCount is set and both numbers are positive, e.g. 3 and
        // 10 give "3/10", while 0 and 10 give an empty string that still occupies the weighted
        // slot.
        val countText = if (showCount && currentCount > 0 && totalCount > 0) "$currentCount/$totalCount" else ""

        // With weight(1f) the text fills the remaining width, and its start padding drops from
        // 18dp to 7dp while editing.
        PretendardText(
            text = countText,
            modifier =
                Modifier
                    .padding(start = if (isEditing) 7.dp else 18.dp)
                    .weight(1f),
            style = AppTheme.typography.Label.copy(color = AppColors.TextSecondary, textAlign = TextAlign.Start),
        )

        // The folder buttons are hidden while editing
        if (!isEditing) {
            // The limit counts as reached only on exact equality, so 10 of 10 blocks creation;
            // ignoreLimit set to true turns the check off entirely.
            val isLimitReached = !ignoreLimit && currentCount == totalCount

            // Keyed on both the limit flag and the callback, so a stale lambda is never kept; taps
            // are swallowed while the limit is reached, and a null onCreateClick makes the tap do
            // nothing.
            val createClick: () -> Unit =
                remember(isLimitReached, onCreateClick) {
                    { if (!isLimitReached) onCreateClick?.invoke() }
                }
            PretendardText(
                text = "새폴더",
                modifier =
                    Modifier
                        .padding(vertical = 14.dp)
                        .appClickable(onClick = createClick),
                style = AppTheme.typography.Label.copy(
                    color = if (isLimitReached) AppColors.TextDisabled else AppColors.TextPrimary,
                ),
            )

            // A 1dp by 12dp light-gray bar with 10dp on each side serves as the divider between
            // the two actions.
            Spacer(
                modifier =
                    Modifier
                        .padding(horizontal = 10.dp)
                        .height(12.dp)
                        .width(1.dp)
                        .background(AppColors.LightGray),
            )

            // A null onEditClick leaves the label tappable but without effect.
            val editClick: () -> Unit = remember(onEditClick) { { onEditClick?.invoke() } }
            PretendardText(
                text = "편집",
                modifier =
                    Modifier
                        .padding(top = 14.dp, end = 16.dp, bottom = 14.dp)
                        .appClickable(onClick = editClick),
                style = AppTheme.typography.Label.copy(color = AppColors.TextPrimary),
            )
        }
    }
}
