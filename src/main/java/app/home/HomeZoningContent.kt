/*
 * Stateless home-screen pieces: a section title row with an optional link, a square banner tile
 * for the middle zoning grid, and the today-delivery countdown bar. None of them keeps state. The
 * title link and the banner tile send their taps out as navigation or tracking objects. The timer
 * bar only calls back into the caller through onClick and onDismiss, so whoever places it decides
 * what a tap or a close does.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.brandicorp.brandi3.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.payback.NavItem
import app.category3.invoke
import app.navigation.BannerEvent
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as clickableArea
import brandi.response.BannerData
import coil.compose.AsyncImage

/**
 * A home section title. With link text and a link, the text on the right opens the link.
 */
@Composable
fun ZoningTitle(title: String, linkText: String?, linkType: String?, link: String?) {
    // The SpaceBetween arrangement pushes the link text to the far right, with the title on the
    // left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(text = title, color = AppColors.gray900, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // The link is drawn only when both linkText and link are present. If either is null, the
        // row shows the title alone.
        if (linkText != null && link != null) {
            PretendardText(
                text = linkText,
                modifier = Modifier.clickableArea {
                    // linkType may be null; it is sent as an empty string, so the banner link
                    // event always gets a non-null type.
                    BannerEvent.GoToBannerLinkEvent(linkType.orEmpty(), link).track()
                },
                color = AppColors.gray600,
                fontSize = 13.sp
            )
        }
    }
}

/**
 * One banner of the middle zoning grid; a tap opens it as the home tab's banner click.
 */
@Composable
fun MiddleZoningBanner(modifier: Modifier, banner: BannerData) {
    // Padding comes before aspectRatio and clickable, so the 4dp gap sits outside the square image
    // and is not tappable. The content description is empty.
    AsyncImage(
        banner.imageUrl,
        "",
        modifier
            .padding(4.dp)
            .aspectRatio(1f)
            .clickableArea { NavItem.HomeRoot(banner) },
        contentScale = ContentScale.Crop,
    )
}

/**
 * The today-delivery countdown over the bottom of the home list: its title and the remaining time
 * (HH:MM:SS). A tap opens the cart, the close icon hides it.
 */
@Composable
fun TodayDeliveryTimer(
    modifier: Modifier,
    title: String,
    time: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Modifier order shapes the bar: the first padding is an outer margin outside the translucent
    // background. The clickable covers only the background area, and the second padding spaces the
    // text inside it. Taps in the outer margin do nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(AppColors.gray900Translucent)
            .clickableArea { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title above the time, both in the base color over the dark translucent background.
        Column {
            PretendardText(text = title, color = AppColors.baseColor, fontSize = 13.sp)
            PretendardText(text = time, color = AppColors.baseColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        // The close icon has its own clickable, so a tap on it is consumed there and calls
        // onDismiss instead of the bar's onClick.
        Image(
            painter = painterResource(R.drawable.ic_close_line_r_16),
            contentDescription = null,
            modifier = Modifier.clickableArea { onDismiss() },
            colorFilter = ColorFilter.tint(AppColors.baseColor)
        )
    }
}
