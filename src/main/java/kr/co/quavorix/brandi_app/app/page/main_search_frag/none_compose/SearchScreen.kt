/*
 * Draws the search tab and turns user actions into SearchEvent dispatches to SearchViewModel, then
 * reacts to the one-off effects that the view model emits. The top bar shows the keyword and mode
 * from view-model state. Its callbacks never change state directly; they only dispatch events.
 * Layout picks the body from the current mode: NONE shows the keyword home, AUTO_COMPLETE shows
 * suggestions or an empty message, and any other mode shows nothing. Effect collects the effect
 * flow for logging and navigation, so a submitted keyword opens its result page only after the
 * view model answers with a KeywordClick effect.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.base.ui.BaseComposeScreen
import app.base.ui.showRefreshableContent
import app.compose.actions.SearchContentHandler
import app.base.ui.BaseMviViewModel

import com.brandicorp.brandi3.R

import event.RecentLog
import event.SearchLog
import app.navigation.StoreEvent
import app.navigation.NavigationEvent2

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.SellerModels
import brandi.response.BookMarkRoute
import app.mapper.toTitleModel

import app.base.list.rememberFilterRepositoryHolder

import app.search.SearchType


import org.json.JSONObject

import app.theme.AppColors

import tracking.BreadcrumbSource

import app.search.SuggestionList
import zs.SearchKeyword


import app.ui.compose3.PretendardText as AppText

import analytics.payback.NavItem
import analytics.payback.PaybackComponent

import app.theme.AppTypography

class SearchScreen(
    tracker: PaybackComponent,
    val viewModel: SearchViewModel,
    activityViewModel: MainViewModel,
    fragment: SearchFragment?,
) : BaseComposeScreen() {
    override fun getEvents(): BreadcrumbSource = NavItem.Search

    /**
     * The view model is also the navigator, so the base screen routes through the same object that
     * receives every SearchEvent.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        Layout()
    }

    @Composable
    override fun TopBar() {
        // Keyword and mode are read from view-model state on each recomposition. The four function
        // references let the field report edits, clearing, cancel and a submitted keyword with its
        // menu.
        SearchKeyword(
            viewModel.uiState.keyword.value(this),
            viewModel.uiState.mode.value(this),
            ::updateSearchKeyword,
            ::clickDeleteKeyword,
            ::clickCancel,
            ::clickResultKeyword,
        )
    }

    private fun updateSearchKeyword(value: TextFieldValue) {
        viewModel.dispatch(SearchEvent.UpdateKeyword(value))
    }

    private fun clickDeleteKeyword() {
        // Clearing dispatches an empty TextFieldValue, which the view model treats like any edit
        // to empty text: the mode goes back to NONE and the suggestions become null.
        viewModel.dispatch(SearchEvent.UpdateKeyword(TextFieldValue()))
    }

    private fun clickCancel() {
        // Cancel only sets the mode to NONE; the typed keyword stays in state.
        viewModel.dispatch(SearchEvent.Cancel)
    }

    fun clickResultKeyword(keyword: String, menu: String) {
        // The position is null because a submitted keyword has no list position; the view model
        // passes it unchanged into the KeywordClick effect.
        viewModel.dispatch(SearchEvent.ClickResultKeyword(null, keyword, menu))
    }

    /**
     * Null store data does nothing at all: nothing is logged and nothing is dispatched. For index
     * 2, the title model gets index 2 before the impression is logged with the typed text.
     */
    fun clickStoreKeyword(index: Int, keyword: TextFieldValue, data: BookMarkRoute.Seller?) {
        if (data != null) {
            val param = data
                .toTitleModel()
                .apply {
                    this.index = index
                }
            StoreEvent.SendStoreImpressionEvent(
                param,
                "페이지 이동",
                "검색 - 스토어 페이지 이동",
                "검색 결과",
                keyword.text
            ).sendEvent()
            // The view model answers this with a StoreDetail effect, which Effect logs again with
            // its own parameters.
            viewModel.dispatch(SearchEvent.StoreClick(index, data))
        }
    }

    @Composable
    fun Effect() {
        // Keyed on the effects flow, so collection starts once and restarts only if that flow
        // object changes; leaving composition cancels the collection.
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.onEach { effect ->
                when (effect) {
                    is SearchEffect.Log.KeywordClick -> {
                        val menu = effect.menu
                        when (menu) {
                            "최근검색어" -> {}
                            "인기검색어" -> {
                                JSONObject().put("리퍼럴-3D", effect.position)
                            }
                        }
                        // Every keyword click is logged with its menu before navigation, whichever
                        // menu it came from.
                        SearchLog.Keyword(effect.keyword, menu).send()
                        // The keyword is searched: its result page opens, told how it was entered.
                        NavigationEvent2.GoToSearchResultEvent(effect.keyword, menu).navigate()
                    }

                    is SearchEffect.Log.Recent -> {
                        RecentLog.Click.send()
                    }

                    is SearchEffect.Log.StoreDetail -> {
                        // Two separate title models are built and each gets the list position: one
                        // for the impression event and one for the amplitude event.
                        val position = effect.position
                        val store = effect.store
                        val clickParam = store.toTitleModel()
                            .apply { index = position }
                        StoreEvent.SendStoreImpressionEvent(clickParam, "페이지 이동").sendEvent()
                        val moveParam = store.toTitleModel()
                            .apply { index = position }
                        StoreEvent.GoToStoreAmplitudeEvent(moveParam).sendEvent()
                    }
                }
            }.collect()
        }
    }

    @Composable
    fun EmptyMessage(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 140.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_icons_etc_ic_default_exclamation),
                contentDescription = "noItem_Icon",
                tint = AppColors.icon,
            )

            AppText(
                text = "연관 검색어가 없습니다.",
                modifier = Modifier.padding(top = 10.dp),
                style = AppTypography.body.copy(
                    color = Color(0xFFACB3BD),
                    fontSize = 14.sp,
                ),
            )
        }
    }

    @Composable
    fun AutoCompleteContent() {
        val autoCompleteList = viewModel
            .uiState.autoCompleteList.value(this)

        // A null list means suggestions were cleared or not yet fetched, so nothing is drawn. An
        // empty non-null list shows EmptyMessage instead.
        autoCompleteList?.let {
            if (autoCompleteList.isEmpty()) {
                EmptyMessage()
            } else {
                // The two click wrappers are given this screen, so suggestion rows can reach its
                // handlers.
                SuggestionList(
                    viewModel.uiState.keyword.value(this),
                    autoCompleteList,
                    ResultKeywordClickRef(this),
                    StoreKeywordClickRef(this),
                )
            }
        }
    }

    @Composable
    fun Layout() {
        // Effect runs at the top of Layout whatever the mode, so effects keep being collected
        // while either body is shown.
        val effect: @Composable () -> Unit = { Effect() }
        effect()
        // When UpdateKeyword or Cancel changes the mode, this read makes the body below recompose
        // into the matching content.
        val mode = viewModel.uiState.mode.value(this)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            when (mode) {
                SearchType.NONE -> KeywordHome()
                SearchType.AUTO_COMPLETE -> AutoCompleteContent()
                else -> {}
            }
        }
    }

    @Composable
    fun KeywordHome() {
        // The holder is remembered across recompositions of KeywordHome and passed as the list's
        // scroll state.
        val listState = rememberFilterRepositoryHolder()
        showRefreshableContent(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .animateContentSize(),
            listScrollState = listState,
            content = SearchContentHandler(this),
        )
    }
}
