/*
 * Draws one banner image with rounded corners and column-dependent side padding. A click on it
 * runs BannerClickAction with the banner data, the click source and the position.
 */
package app.banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import click.ClickSource
import image.RemoteImage
import brandi.response.BannerData
import modifier.clickableArea

@Composable
fun renderSection(position: Int, orientation: Int, onClick: ClickSource?, bannerData: BannerData) {
    // The first column gets the wider start padding, the other one the wider end padding.
    val startPadding = if (orientation == 0) 16 else 5
    // Orientation 0 gives 16 dp start and 5 dp end, and any other value gives 5 and 16. Two
    // adjacent cells therefore leave a 10 dp gap between them.
    val endPadding = if (orientation == 0) 5 else 16
    // Serves as both the bottom padding and the corner radius.
    val height = 10.dp

    // The aspect ratio sets the height to width / 1.3927577, so a 360 px wide image is about 258
    // px tall. The click action is not remembered and is rebuilt on every recomposition.
    RemoteImage(
        model = bannerData.imageUrl,
        contentDescription = "",
        modifier = Modifier
            .padding(
                start = startPadding.dp,
                end = endPadding.dp,
                bottom = height
            )
            .fillMaxWidth()
            .aspectRatio(1.3927577f, false)
            .clip(RoundedCornerShape(height))
            .clickableArea(onClick = BannerClickAction(bannerData = bannerData, onClick = onClick, position = position))
    )
}
