package event

import analytics.payback.PaybackComponent
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Search analytics, sent through the app's event tracker. Keyword is a searched keyword with the
 * menu it came from (최근검색어, 인기검색어, 자동완성, or the typed one).
 */
sealed class SearchLog : KoinComponent {

    data class Keyword(val keyword: String, val menu: String) : SearchLog()

    fun send() {
        when (this) {
            is Keyword -> get<PaybackComponent>().eventTracker.track(
                "검색_키워드",
                JSONObject().put("검색어", keyword).put("메뉴", menu)
            )
        }
    }
}

/**
 * Recent-keyword analytics, sent through the app's event tracker: Click is a tap on a recent
 * keyword.
 */
sealed class RecentLog : KoinComponent {

    object Click : RecentLog()

    fun send() {
        when (this) {
            Click -> get<PaybackComponent>().eventTracker.track("최근검색어_클릭")
        }
    }
}
