/*
 * Lays out product grids as single Compose rows of equally weighted cells. showBrandList builds
 * one row of brand tiles and showCouponList builds one row of coupon cards. Each item becomes a
 * Column with weight 1f, and clicking it passes that item back through the caller's callback, so
 * the row's width is shared evenly among the items. After the items, trailing Spacers with the
 * same weight fill the row up to four brand cells or two coupon cells, so a short last row lines
 * up with full ones. Images load asynchronously with Coil from each item's imageUrl.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PriceFormatter
import app.ui.extension.clickable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brandicorp.brandi3.R
import brandi.response.CouponShopBrandsData
import brandi.response.CouponShopProductsData

/**
 * Renders one row of brand tiles, each a square rounded image above a one-line bold name. The
 * caller supplies rowModifier, so the row's padding and outer size are set outside this function.
 */
@Composable
fun showBrandList(rowModifier: Modifier, index: Int, brandList: List<CouponShopBrandsData.DataBean>, onClickEvent: Function1<CouponShopBrandsData.DataBean, Unit>) {
    Row(modifier = rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // Each brand gets weight 1f, so with four brands each tile takes a quarter of the row
            // width left after the row's own padding, minus its own 5dp padding on every side.
            brandList.forEachIndexed { _, brand ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(5.dp)
                        .weight(1f)
                        .clickable(onClick = { onClickEvent.invoke(brand) })
                ) {
                    // ContentScale.None draws the image at its own size inside the square, so an
                    // image larger than the tile is cropped by the square bounds and the rounded
                    // clip instead of being scaled down.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(brand.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.None
                    )
                    // maxLines 1 with an ellipsis keeps every name on a single line, so tiles in
                    // the same row end at the same height.
                    Text(
                        text = brand.name,
                        style = TextStyle(
                            color = Color(0xFF202429),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(top=6.dp)
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally)
                    )
                }
        }
        // Fills the last row with empty cells so every cell keeps the same width
        repeat((4 - brandList.size % 4) % 4) {
            // Worked example: 3 brands give (4 - 3) % 4 = 1 spacer, making four equal cells. 4
            // brands or 0 brands give 0, because the outer % 4 turns 4 into 0.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Renders one row of coupon cards. Each card shows a cropped square image, the brand name, the
 * coupon name and a price line with an icon, and reports its coupon through onClickEvent when
 * clicked.
 */
@Composable
fun showCouponList(couponList: List<CouponShopProductsData.CouponProductBean>, index: Int, onClickEvent: Function1<CouponShopProductsData.CouponProductBean, Unit>) {
    // The row's 11dp horizontal padding plus each card's own 5dp gives 16dp from the row edge to
    // the outer cards' content.
    Row(modifier = Modifier.padding(start=11.dp, top=0.dp, end=11.dp, bottom=2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // With weight 1f per card and two cells per row, each card takes half the width left
            // after the row padding.
            couponList.forEachIndexed { _, coupon ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal=5.dp, vertical=10.dp)
                        .weight(1f)
                        .clickable(onClick = { onClickEvent.invoke(coupon) })
                ) {
                    // ContentScale.Crop fills the square and trims any overflow. The tint is black
                    // at very low alpha, and SrcAtop applies it only where the image has pixels,
                    // so transparent areas stay untouched.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(coupon.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
                    )
                    // The brand name is read from the coupon's nested brand object, shown bold and
                    // on a single line.
                    Text(
                        text = coupon.brand.name,
                        style = TextStyle(
                            color = Color(0xFF000000),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(top=12.dp)
                            .wrapContentWidth()
                    )
                    // The coupon name uses regular weight and only a 2dp top gap, so it sits
                    // directly under the brand name.
                    Text(
                        text = coupon.name,
                        style = TextStyle(
                            color = Color(0xFF202429),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400)
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(top=2.dp)
                    )
                    Row(modifier = Modifier.padding(top=7.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // The icon is centred vertically against the price text, and
                        // ContentScale.Inside never enlarges it beyond its own size.
                        Image(
                            painter = painterResource(id = R.drawable.frame_86055),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            contentScale = ContentScale.Inside
                        )
                        // The price string comes from PriceFormatter.format, and the 3dp start
                        // padding separates it from the icon.
                        Text(
                            text = PriceFormatter.format(coupon.price),
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700)
                            ),
                            modifier = Modifier
                                .padding(start=3.dp)
                        )
                    }
                }
        }
        // Fills the last row with an empty cell so every cell keeps the same width
        repeat((2 - couponList.size % 2) % 2) {
            // Worked example: 1 coupon gives (2 - 1) % 2 = 1 spacer, so the lone card keeps half
            // the width. An even count gives 0.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
