/*
 * Composable callable for one lazy-list item, chosen by type: 0 renders the recent-search header
 * wired to delete-all, and any other value renders a notice text.
 */
package app.compose.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.notice.NoticeText
import zs.RecentSearchHeader
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

class RecentKeywordsItemContent(
    val type: Int,
    private val searchSectionRef: Any
) {

    /**
     * The LazyItemScope is unused, and searchSectionRef must be a SearchScreen for type 0 and a
     * String otherwise.
     */
    @Composable
    operator fun invoke(lazyColumnScope: LazyItemScope) {
        when (type) {
            //1. 최근 검색어 헤더
            0 -> {
                RecentSearchHeader(RemoveAllRecentReference(searchSectionRef as SearchScreen))
            }

            //2. 안내 문구
            else -> {
                NoticeText(searchSectionRef as String)
            }
        }
    }
}
