/*
 * Draws a 56 dp tall, full-width row with the brand name, an optional "Sponsored" caption with an
 * info icon, and a trailing arrow. Tapping the row runs a BannerLinkAction built from the three
 * link values. Each global placement goes through DispatchingLambda kind 0 to
 * bottomElementOnPlaced, together with portalWebBound. Tapping the info icon hands
 * showBannerCautionInfo to StateAction with kind 1.
 */
package app.banner

import action.StateAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import modifier.clickableArea
import app.theme.AppColors
import text.AppText
import theme.appTextStyles
import util.isAnyNull

@Suppress("UNCHECKED_CAST")
@Composable
fun renderRow(
    brandName: String,
    linkAppUrl: String? = null,
    linkPublicUrl: String? = null,
    linkType: String? = null,
    bannerCautionEnable: Boolean? = null,
    showBannerCautionInfo: MutableState<Boolean>? = null,
    portalWebBound: MutableState<IntOffset>? = null,
    bottomElementOnPlaced: ((LayoutCoordinates, MutableState<IntOffset>) -> Unit)? = null,
) {
    // DispatchingLambda kind 0 skips the call when portalWebBound or the callback is null. Keying
    // remember on both rebuilds the lambda when either changes, so the row never calls a stale
    // callback or state.
    val onPlaced = remember(bottomElementOnPlaced, portalWebBound) {
        DispatchingLambda(portalWebBound, 0, bottomElementOnPlaced) as (LayoutCoordinates) -> Unit
    }
    // Rebuilt only when one of the three link values changes, so the row keeps the same click
    // handler across recompositions.
    val onLinkClick = remember(linkPublicUrl, linkAppUrl, linkType) {
        BannerLinkAction(linkPublicUrl, linkAppUrl, linkType)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
            .onGloballyPositioned(onPlaced)
            .clickableArea(onClick = onLinkClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textStyles = appTextStyles
        AppText(
            text = brandName,
            modifier = Modifier.weight(1f),
            style = textStyles.title.copy(
                color = AppColors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
        )
        // The caption and icon need both the flag and the state object. If either is null, or the
        // flag is false, neither is drawn.
        if (!isAnyNull(null, arrayOf<Any?>(bannerCautionEnable, showBannerCautionInfo))) {
            val cautionEnabled = bannerCautionEnable!!
            val cautionInfo = showBannerCautionInfo!!
            if (cautionEnabled) {
                AppText(
                    text = "Sponsored",
                    style = textStyles.caption.copy(
                        color = AppColors.textSecondary
                    )
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Keyed on the state object, so the click handler is rebuilt only when a different
                // MutableState is passed in.
                val onInfoClick = remember(cautionInfo) {
                    StateAction(1, cautionInfo) as () -> Unit
                }
                Image(
                    painter = painterResource(R.drawable.ic_ico_info),
                    contentDescription = null,
                    modifier = Modifier.clickableArea(onClick = onInfoClick)
                )
            }
        }
        // Only a non-empty public URL shows the arrow. A row with just an app URL has no arrow,
        // but it is still clickable.
        if (!linkPublicUrl.isNullOrEmpty()) {
            val more = Modifier
                .padding(start = 8.dp)
                .size(18.dp)
            Image(
                painter = painterResource(R.drawable.ic_arrow_more_18_pt),
                contentDescription = "",
                modifier = more
            )
        }
    }
}
