/*
 * Draws a payback banner at a 6:1 ratio, with a close button laid over its top-end corner. Tapping
 * the button sets the caller's visibility state to false.
 */
package app.compose.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.banner.PaybackBannerItemLabel
import app.base.list.FilterRepositoryHolder
import brandi.response.BannerData
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

@Composable
internal fun ColumnScope.PaybackBannerContent(
    actionHandler: FilterRepositoryHolder,
    bannerItem: BannerData,
    visibleState: MutableState<Boolean>,
) {
    // matchHeightConstraintsFirst makes the ratio try the incoming height bounds before the width.
    // The label repeats the same modifiers so it fills this box exactly.
    Box(
        modifier = Modifier.fillMaxWidth().aspectRatio(6f, matchHeightConstraintsFirst = true),
    ) {
        PaybackBannerItemLabel(
            Modifier.fillMaxWidth().aspectRatio(6f, matchHeightConstraintsFirst = true),
            bannerItem,
            BannerCallback(0, bannerItem),
            "paybackPageBanner",
            null,
            actionHandler.listState,
        )
        // Declared after the label, so it is drawn on top. clickable comes before padding, so the
        // tap area also covers the 12dp padding: 18 + 2×12 = 42dp square.
        Image(
            painter = painterResource(
                id = R.drawable.ic_close_line_r,
            ),
            contentDescription = null,
            contentScale = ContentScale.None,
            modifier =
                Modifier
                    .clickable(
                        onClick = {
                            visibleState.value = false
                        },
                    ).padding(
                        all = 12.dp,
                    ).size(18.dp)
                    .align(Alignment.TopEnd),
        )
    }
}
