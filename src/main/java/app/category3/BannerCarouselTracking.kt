package app.category3

import analytics.payback.NavItem
import app.navigation.BannerEvent
import app.status.ClickTracker
import brandi.response.BannerData

/** A banner of the carousel came into view on this screen ("노출"). */
fun NavItem.onBannerShown(banner: BannerData) {
    BannerEvent.SendImpressionBannerEvent(banner, ClickTracker.NORMAL, null, "노출", null, this).track()
}

/** A banner of the carousel was tapped on this screen: its link opens as a banner section's does. */
operator fun NavItem.invoke(banner: BannerData) {
    BannerClickAction(banner, ClickTracker.NORMAL, null, this).invoke()
}
