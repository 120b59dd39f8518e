/*
 * Holds the search tab's state and handles the SearchEvents that the screen dispatches. It updates
 * the keyword and mode, launches fetch and save tasks, deletes rows from the recent-keyword table,
 * and emits one-off effects that the screen collects for logging and navigation. State is a
 * SearchState of value holders created in createInitialState. Any keyword edit also sets the mode:
 * empty text gives NONE, and any other text gives AUTO_COMPLETE. onLoad fetches popular searches,
 * and onClear resets all five holders.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import android.util.Log

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import api2.ShopApi

import app.navigation.UiEvent
import app.base.ui.PagerScreenState
import app.base.ui.PagerScreenEvent

import kotlinx.coroutines.launch

import app.tabs.DelegatingTabViewModel
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable

import logging.AppLogger

import app.search.SearchType

import app.compose.actions.AutoCompleteFetch
import app.compose.actions.PopularSearchesFetch
import app.compose.actions.SaveRecentKeywordTask
import app.compose.actions.SearchState

import tracking.BluxTracker

import app.inapp.BluxSdk

import analytics.event.AnalyticsEvent
import analytics.event.EventBatch

class SearchViewModel(
    val repository: ShopApi
) : DelegatingTabViewModel() {

    /**
     * Cast to SearchState, the type that createInitialState returns. It is read once here, so
     * every handler updates the same holders.
     */
    val uiState = currentState() as SearchState
    val effects = createEffectFlow()
    override fun isMainMyPage(): Boolean = true

    init {
        initialize()
    }

    companion object {
        const val FIRST_INDEX = 0
    }

    override fun onEvent(event: PagerScreenEvent) {
        val searchState = uiState
        when (event) {
            is SearchEvent.UpdateKeyword -> {
                val searchKeyword = event.value
                updateKeyword(searchKeyword)

                // For empty text the suggestions are set to null rather than to an empty list, so
                // the screen shows neither suggestions nor the empty message, and no fetch starts.
                if (searchKeyword.text.isEmpty()) {
                    updateState(searchState.autoCompleteList) { null }
                    return
                }
                val keyword = searchKeyword.text
                // Typing "a" and then "ab" runs this path twice: each time resetJob is called,
                // then an AutoCompleteFetch is launched for that text.
                resetJob()
                viewModelScope.launch(exceptionHandler) {
                    AutoCompleteFetch(keyword, this@SearchViewModel).invoke()
                }
            }

            is SearchEvent.RecentKeyword.DeleteAll -> {
                // Deletes the stored recent keywords one row at a time. An exception is logged and
                // ends the loop, but clearResults still runs and reloads whatever rows remain.
                val helper = getSession().database.recentKeywordDao
                try {
                    val list: ArrayList<RecentKeywordDataTable> = helper.recentKeywords
                    if (list.size > 0) {
                        for (i in 0 until list.size) {
                            helper.dao.delete(list[i])
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, e.message, e)
                }
                clearResults()
            }

            is SearchEvent.RecentKeyword.Track -> {
                sendEffect { SearchEffect.Log.Recent }
            }

            is SearchEvent.Refresh -> {
                // Refresh reloads the recent keywords from the database into state inside a
                // coroutine.
                viewModelScope.launch {
                    clearResults()
                }
            }

            is SearchEvent.ClickResultKeyword -> {
                // Submitting a keyword empties the field, which sets the mode to NONE, and clears
                // the suggestions before the keyword is saved as recent.
                updateKeyword(TextFieldValue(""))
                updateState(searchState.autoCompleteList) { null }
                val keyword = event.keyword
                viewModelScope.launch {
                    SaveRecentKeywordTask(keyword, this@SearchViewModel).invoke()
                }

                // Analytics are sent only when the application instance exists. The batch holds
                // one "search" event whose custom properties carry the keyword, with an empty item
                // list.
                if (RootApplication.instance != null) {
                    BluxTracker()
                    Log.d("ShopBlux", "\uD83D\uDD35 [search] keyword=" + keyword)
                    val items = ArrayList<Any>()
                    val properties = mapOf("keyword" to keyword)
                    val request: EventBatch = EventBatch()
                    val events = request.events
                    val trackEvent = AnalyticsEvent("search")
                    trackEvent.customProperties = properties
                    trackEvent.setItems(items)
                    events.add(trackEvent)
                    BluxSdk.sendEvents(request)
                }

                // The effect is emitted after the state is reset, so the screen logs and navigates
                // with an empty field and NONE mode already in place.
                sendEffect(
                    SearchEffect.Log.KeywordClick(
                        event.position,
                        keyword,
                        event.menu
                    )
                )
            }

            is SearchEvent.StoreClick -> {
                sendEffect {
                    SearchEffect.Log.StoreDetail(event.index, event.data)
                }
            }

            is SearchEvent.Cancel -> {
                updateState(searchState.searchType) { SearchType.NONE }
            }
        }
    }

    /**
     * Mode starts as NONE and the query as an empty TextFieldValue. The search data, recent list
     * and suggestions start as null.
     */
    override fun createInitialState(): PagerScreenState {
        return SearchState(
            searchType = createValueState(SearchType.NONE),
            searchQuery = createValueState(TextFieldValue()),
            searchesData = createValueState(null),
            recentSearchList = createValueState(null),
            autoCompleteList = createValueState(null),
        )
    }

    fun clearResults() {
        // Loads the recent keywords rather than emptying them: it replaces recentSearchList with
        // the DAO's current rows.
        updateState(uiState.recentSearchList) { getSession().database.recentKeywordDao.recentKeywords }
    }

    fun updateKeyword(
        keyword: TextFieldValue
    ) {
        val searchState = uiState
        updateState(searchState.searchQuery) { keyword }
        // For example, "a" gives AUTO_COMPLETE and "" gives NONE. The query is stored first, then
        // the mode.
        val status = if (keyword.text.isEmpty()) SearchType.NONE else SearchType.AUTO_COMPLETE
        updateState(searchState.searchType) { status }
    }

    /**
     * Puts every holder back to its initial value from createInitialState.
     */
    override fun onClear() {
        val searchState = uiState
        updateState(searchState.searchQuery) { TextFieldValue() }
        updateState(searchState.searchesData) { null }
        updateState(searchState.recentSearchList) { null }
        updateState(searchState.autoCompleteList) { null }
        updateState(searchState.searchType) { SearchType.NONE }
    }

    /**
     * Popular searches are fetched on every load, in viewModelScope with the exception handler.
     */
    override fun onLoad() {
        viewModelScope.launch(exceptionHandler) {
            PopularSearchesFetch(this@SearchViewModel).invoke()
        }
    }

    /**
     * Only index 0 counts as the first page.
     */
    override fun isFirstPageIndex(index: Int): Boolean = index == FIRST_INDEX
}
