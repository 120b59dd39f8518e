/*
 * Holds the home screen's state as saved values plus a paged list of exchange items, and exposes
 * four computed aliases that return the same state objects under other names, so both names always
 * refer to one object.
 */
package app.home3

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.BannerData
import brandi.response.ExchangeItem
import brandi.response.BookMarkRoute.OrderModelGroup

data class HomeState(
    val isGuest: SavedValueState<Boolean>,
    val banners: SavedValueState<List<BannerData>?>,
    val orderStates: PagedListState<ExchangeItem>,
    val recentProducts: SavedValueState<List<OrderModelGroup>>,
    val isAgreeNotification: SavedValueState<Boolean>,
    val isVisibleBubble: SavedValueState<Boolean>,
    val userName: SavedValueState<String>,
    val isUpdateAvailable: SavedValueState<Boolean>,
    val pointBadgeImageUrl: SavedValueState<String>,
    val isNewNoticeBadge: SavedValueState<Boolean>,
) : PagerScreenState {
    /** The names MyPageScreen reads these states by. */
    val isMarketingPushOn: SavedValueState<Boolean>
        get() = isAgreeNotification
    val hasAppUpdate: SavedValueState<Boolean>
        get() = isUpdateAvailable
    val hasNewBadge: SavedValueState<Boolean>
        get() = isNewNoticeBadge
    /**
     * showPointBadge returns isVisibleBubble, not anything built from pointBadgeImageUrl.
     */
    val showPointBadge: SavedValueState<Boolean>
        get() = isVisibleBubble

    /**
     * Lists only the ten constructor properties under the label State; the aliases are left out
     * because they only repeat existing values.
     */
    override fun toString(): String =
        "State(isGuest=$isGuest, banners=$banners, orderStates=$orderStates, recentProducts=$recentProducts, " +
            "isAgreeNotification=$isAgreeNotification, isVisibleBubble=$isVisibleBubble, userName=$userName, " +
            "isUpdateAvailable=$isUpdateAvailable, pointBadgeImageUrl=$pointBadgeImageUrl, " +
            "isNewNoticeBadge=$isNewNoticeBadge)"
}
