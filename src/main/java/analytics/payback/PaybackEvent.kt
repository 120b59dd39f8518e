package analytics.payback

/**
 * The payback service's analytics events, handed to the trackers. Seller ids are the payback
 * seller's id; usePayback is the user's payback amount at the time of the event.
 */
sealed class PaybackEvent {

    object PaybackHomeTap : PaybackEvent()

    object PaybackRewardTap : PaybackEvent()

    data class StoreView(val sellerId: String) : PaybackEvent()

    data class StoreVisit(val sellerId: String) : PaybackEvent()

    data class StoreFavorites(val sellerId: String) : PaybackEvent()

    data class CpvCompleted(val sellerId: String) : PaybackEvent()

    data class CpsCompleted(val sellerId: String) : PaybackEvent()

    data class DailyCompleted(val usePayback: Int, val isCompleted: Boolean) : PaybackEvent()

    data class MyPage(val usePayback: Int) : PaybackEvent()
}
