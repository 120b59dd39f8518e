package app.compose.actions

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import app.search.SearchType
import brandi.response.KeywordResult
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable

/**
 * 1. State 선언
 *
 *    - 1 : 검색 타입 상태
 *    - 2 : 직접 입력 상태
 *    - 3 : 검색어 데이터
 *    - 4 : 최근 검색어
 *    - 5 : 자동 완성 목록
 *
 * UI 전체에서 사용하는 상태.
 */
data class SearchState(
    // 1 : 검색 타입 상태
    val searchType: SavedValueState<SearchType>,

    // 2 : 현재 입력값
    val searchQuery: SavedValueState<TextFieldValue>,

    // 3 : 검색어 데이터
    val searchesData: SavedValueState<KeywordResult?>,

    // 4 : 최근 검색어
    val recentSearchList: SavedValueState<List<RecentKeywordDataTable>?>,

    // 5 : 자동 완성 목록
    val autoCompleteList: SavedValueState<List<AutoComplete>?>
) :
    StateRenderer {
    /** The typed query (searchQuery), as the search screen reads it. */
    val keyword: SavedValueState<TextFieldValue>
        get() = searchQuery

    /** The search type (searchType), as the search screen reads it. */
    val mode: SavedValueState<SearchType>
        get() = searchType
}
