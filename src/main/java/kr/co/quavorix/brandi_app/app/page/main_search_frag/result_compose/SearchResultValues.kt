package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.base.ui.SavedValueState

/** A search result state value as the search result screen reads it. */
internal fun <T> SearchResultScreen.collectValue(state: SavedValueState<T>): T = state.value(this)
