/*
 * Builds the search screen's lazy list from the view model's uiState. A recent-keywords header and
 * list are added when saved keywords exist, then an update-time header and keyword grid when
 * keyword data is loaded. Each section is skipped on its own, and they always appear in that
 * order.
 */
package app.compose.actions

import androidx.compose.foundation.lazy.LazyListScope
import zs.RecentKeywordList
import zs.RecentSearchHeader
import zs.SearchItemGrid
import zs.UpdateTimeHeader
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

class SearchContentHandler(
    private val searchScreen: SearchScreen
) :
    (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {

        // with puts uiState in scope; each SavedValueState is read through get(searchScreen).
        with(searchScreen.viewModel) {
            val recentKeywordList = uiState.recentSearchList.get(searchScreen)

            //1. 최근 검색어 확인
            if (!recentKeywordList.isNullOrEmpty()) {
                //2. 최근 검색어 헤더
                lazyListScope.item(null, null) {
                    RecentSearchHeader(RemoveAllRecentReference(searchScreen))
                }

                //2. 최근 검색어 리스트
                lazyListScope.item(null, null) {
                    // Recent keyword clicks go to RecentKeywordClickReference and grid clicks to
                    // KeywordClickAdapter, both bound to the same screen.
                    RecentKeywordList(recentKeywordList, RecentKeywordClickReference(searchScreen))
                }
            }

            //3. 검색어 데이터 확인
            val searchesListData = uiState.searchesData.get(searchScreen)
            // Null keyword data adds neither the header nor the grid.
            if (searchesListData != null) {

                //4. 헤더
                lazyListScope.item(null, null) {
                    UpdateTimeHeader(searchesListData)
                }

                //5. 검색어 목록
                lazyListScope.item(null, null) {
                    SearchItemGrid(
                        searchesListData,
                        KeywordClickAdapter(searchScreen)
                    )
                }
            }
        }
    }
}
