/*
 * Defines banner, quick-menu and link events that can each send themselves. Every subtype inherits
 * track(), which passes the event object to a LinkActionHandler injected by Koin. Each subtype's
 * toString prints all of its constructor properties in declaration order. Most fields are
 * nullable, so the handler must allow for absent data.
 */
package app.navigation

import analytics.payback.NavItem
import brandi.response.BannerData
import brandi.response.BrandiHomeData
import app.navigation2.LinkActionHandler
import app.status.ClickTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The class is sealed, so the five subtypes below are a closed set that a handler can match
 * exhaustively. It extends KoinComponent so that inject() resolves from the global Koin context.
 */
sealed class BannerEvent : KoinComponent {
    /**
     * Resolved lazily from Koin on first track(), so LinkActionHandler must be registered
     * before any event is tracked.
     */
    private val bannerSource: LinkActionHandler by inject()

    data class SendImpressionBannerEvent(
        val bannerData: BannerData,
        val type: ClickTracker,
        val index: Int?,
        val actionType: String?,
        val zoningName: String?,
        val trackerType: NavItem?
    ) : BannerEvent() {
        override fun toString(): String =
            "SendImpressionBannerEvent(bannerData=$bannerData, type=$type, index=$index, actionType=$actionType, zoningName=$zoningName, trackerType=$trackerType)"
    }

    /**
     * Every field defaults to null, so this event can be created with no arguments.
     */
    data class SendImpressionMoveMorePageEvent(
        val landingType: String? = null,
        val landingLink: String? = null,
        val index: Int? = null
    ) : BannerEvent() {
        override fun toString(): String =
            "SendImpressionMoveMorePageEvent(landingType=$landingType, landingLink=$landingLink, index=$index)"
    }

    /**
     * Unlike the other events, index here is a required non-null Int.
     */
    data class SendImpressionQuickMenuEvent(
        val quickMenuData: BrandiHomeData.TodayDataBean.QuickMenuDataBean?,
        val actionType: String?,
        val index: Int
    ) : BannerEvent() {
        override fun toString(): String =
            "SendImpressionQuickMenuEvent(quickMenuData=$quickMenuData, actionType=$actionType, index=$index)"
    }

    /**
     * index is a String here rather than an Int, and actionType defaults to a fixed label.
     */
    data class SendImpressionEventBannerEvent(
        val bannerImageUrl: String?,
        val eventId: String?,
        val index: String?,
        val actionType: String = "페이지 이동"
    ) : BannerEvent() {
        override fun toString(): String =
            "SendImpressionEventBannerEvent(bannerImageUrl=$bannerImageUrl, eventId=$eventId, index=$index, actionType=$actionType)"
    }

    /**
     * linkType is the only required field; the other fields default to null.
     */
    data class GoToBannerLinkEvent(
        val linkType: String,
        val link: String?,
        val type: ClickTracker? = null,
        val index: Int? = null,
        val eventId: String? = null
    ) : BannerEvent() {
        override fun toString(): String =
            "GoToBannerLinkEvent(linkType=$linkType, link=$link, type=$type, index=$index, eventId=$eventId)"
    }

    /**
     * Hands the whole event object to the handler; what it does is decided by its handleEvent.
     */
    fun track() {
        // bannerSource belongs to each instance, so every new event object does its own Koin
        // lookup the first time it is tracked.
        bannerSource.sendGlobalEvent(this)
    }
}
