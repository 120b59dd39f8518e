/*
 * Draws one coupon shop item as a full-width image loaded asynchronously from the item's imageUrl,
 * fading in once loaded and cropped to fill its box.
 */
package app.callbacks2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import brandi.response.CouponShopProductsDetailData
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
public fun LazyItemScope.CouponItemComposable(style: CouponShopProductsDetailData.DataBean) {
  val context = LocalContext.current
  val data = style.imageUrl
  val model = ImageRequest.Builder(context).data(data).crossfade(true).build()
  // aspectRatio(1f) makes height equal width, so each cell is square whatever the source image's
  // size.
  val content = Modifier.fillMaxWidth().aspectRatio(1f)
  // No content description is passed, and the tint uses SrcAtop so it only colours pixels the
  // image itself drew.
  AsyncImage(
    model,
    null,
    content,
    contentScale = ContentScale.Crop,
    colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
  )
}
