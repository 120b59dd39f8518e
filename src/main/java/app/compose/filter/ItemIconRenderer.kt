/*
 * Draws one lazy-list item's image from the bean's medium image URL. The image is cropped into a
 * rounded square of the given width with a darkening tint.
 */
package app.compose.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.drawable.ProductData.ProductDataBean
import app.ui.image.LoadImage

class ItemIconRenderer(
    private val style: ProductDataBean,
    private val width: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        val imageUrl = style.imageMediumUrl
        // size uses width in dp for both sides, so width 100 gives a 100dp by 100dp square inside
        // 5dp side and 10dp top padding.
        val modifier1 =
            Modifier
                .padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 0.dp)
                .size(width.dp)
                .clip(RoundedCornerShape(8.dp))
        // Darkens the image with a translucent black tint.
        val colorFilter = ColorFilter.tint(Color(0x40000000), BlendMode.SrcAtop)
        // SrcAtop limits the tint to pixels the image draws, and Crop fills the square by cutting
        // off the overflowing edges.
        LoadImage(
            imageUrl,
            "",
            modifier1,
            ContentScale.Crop,
            colorFilter,
        )
    }

}
