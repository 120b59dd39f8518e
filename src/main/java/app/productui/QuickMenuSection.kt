/*
 * Draws a full-width banner between two section dividers and tracks when it is seen. A remembered
 * visibility flag is wrapped in ToggleAction and handed to ImpressionItemEffect along with the
 * list state. ImpressionIndicator reads that flag back on top of the banner. Clicking the image
 * runs PageMoveAction with the same banner data and place.
 */
package app.productui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import c6.BannerImage
import app.status.BannerPlace
import app.ui.extension.clickableItem
import app.ui.items.ImpressionIndicator
import app.ui.items.ImpressionItemEffect
import app.theme.AppColors
import brandi.response.BannerData

@Composable
fun renderBanner(
    impressionKey: String?,
    listState: LazyListState,
    url: String,
    slot: BannerPlace?,
    item: BannerData?,
) {
    // The flag is remembered so it survives recomposition. ToggleAction writes it and the
    // indicator reads it, so each change redraws the indicator.
    val state = remember { mutableStateOf(false) }

    ImpressionItemEffect(impressionKey, listState, ToggleAction(state, slot, item))

    Box {
        Column {
            Divider(Modifier.fillMaxWidth(), thickness = 22.dp, color = AppColors.SectionDivider)
            // The height is the screen width times 180/360. A 360dp-wide screen gives 180dp, and
            // integer division rounds 361dp down to 180dp.
            BannerImage(
                url,
                "",
                Modifier.fillMaxWidth()
                    // 2:1 banner, height taken from the screen width
                    .height((LocalConfiguration.current.screenWidthDp * 180 / 360).dp)
                    .clickableItem(onClick = PageMoveAction(item, slot)),
                ContentScale.Crop,
                null,
            )
            Divider(Modifier.fillMaxWidth(), thickness = 42.dp, color = AppColors.SectionDivider)
        }
        // It is placed after the Column inside the Box, so it draws over the banner.
        ImpressionIndicator(state.value)
    }
}
