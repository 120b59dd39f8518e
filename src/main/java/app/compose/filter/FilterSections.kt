/*
 * Renders filter options as a vertical column of chips, each with a label, a 46dp rounded
 * thumbnail and selection-dependent styling. ListSection takes each SellerFilterItem's own image
 * resource, while StyleSection picks a drawable from each FilterEntity's id. Both skip entries
 * whose name or id is null. A chip is selected when the selection list contains an equal item.
 * Clicks go through a callback object built per item and cast to () -> Unit, which FilterChip
 * remembers keyed on that object.
 */
package app.compose.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks3.SellerFilterItem
import app.compose.ReviewStateTransform
import app.dialog.filter.StyleFilterHandler
import app.theme.AppColors
import app.theme.AppTypography
import brandi.response.FilterEntity
import app.ui.extension.clickable
import app.ui.compose3.PretendardText as AppText
import com.brandicorp.brandi3.R

@Composable
fun ListSection(
    items: List<SellerFilterItem>,
    selection: List<SellerFilterItem>,
    callback: ReviewStateTransform,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.sectionBackground, RectangleShape)
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (item in items) {
            val name = item.name
            val code = item.id
            // Entries with a null name or id are not drawn at all, which is what makes the name!!
            // below hold.
            if (!arrayOf<Any?>(name, code).contains(null)) {
                // selection.contains compares with equals, so a chip shows as selected only when
                // an equal item is in selection, not necessarily the same instance.
                FilterChip(
                    text = name!!,
                    resId = item.imageResource,
                    onClick = ItemActionCallback(callback, item) as () -> Unit,
                    selected = selection.contains(item),
                )
            }
        }
    }
}

@Composable
fun FilterChip(
    text: String,
    resId: Int,
    onClick: () -> Unit,
    selected: Boolean,
) {
    // The wrapper lambda is kept across recompositions until a different onClick arrives. A
    // callback that compares unequal to the previous one produces a new wrapper for clickable.
    val clickAction = remember(onClick) { { onClick() } }
    // Selection widens the border from 1dp to 1.5dp and switches its color. Text color and weight
    // follow the same flag below.
    Row(
        modifier =
            Modifier
                    .padding(bottom = 6.dp)
                    .background(AppColors.chipBackground, RoundedCornerShape(16.dp))
                    .border(
                        if (selected) 1.5.dp else 1.dp,
                        if (selected) AppColors.selectedColor else AppColors.chipBorder,
                        RoundedCornerShape(16.dp),
                    ).clickable(onClick = clickAction),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all width left after the image, which takes 46dp plus 8dp end
        // padding, so the thumbnail stays at the row's end.
        AppText(
            text,
            Modifier
                .padding(start = 16.dp, top = 11.dp, end = 10.dp, bottom = 11.dp)
                .weight(1f),
            style =
                AppTypography.labelStyle.copy(
                    color = if (selected) AppColors.selectedColor else AppColors.chipText,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                    textAlign = TextAlign.Start,
                ),
        )
        Image(
            painter = painterResource(resId),
            contentDescription = "스타일 필터 썸네일",
            modifier =
                Modifier
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .size(46.dp)
                    .clip(RoundedCornerShape(12.dp)),
        )
    }
}

@Composable
fun StyleSection(
    items: List<FilterEntity>,
    selection: List<FilterEntity>,
    handler: StyleFilterHandler,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.sectionBackground, RectangleShape)
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (item in items) {
            val name = item.name
            val code = item.id
            if (!arrayOf<Any?>(name, code).contains(null)) {
                // Ids "01" to "06" and "08" each map to their own drawable. Any other id,
                // including "07", falls through to png_style_sports.
                val icon =
                    when (code) {
                        "01" -> R.drawable.png_style_simple
                        "02" -> R.drawable.png_style_lovely
                        "03" -> R.drawable.png_style_feminine
                        "04" -> R.drawable.png_style_casual
                        "05" -> R.drawable.png_style_sexy
                        "06" -> R.drawable.png_style_office
                        "08" -> R.drawable.png_style_vacation
                        else -> R.drawable.png_style_sports
                    }
                // Same chip as in ListSection, but the click goes through SelectFilterItemAction
                // with the StyleFilterHandler.
                FilterChip(
                    text = name!!,
                    resId = icon,
                    onClick = SelectFilterItemAction(handler, item) as () -> Unit,
                    selected = selection.contains(item),
                )
            }
        }
    }
}
