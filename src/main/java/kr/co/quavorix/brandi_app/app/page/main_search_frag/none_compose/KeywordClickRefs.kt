package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import androidx.compose.ui.text.input.TextFieldValue
import app.compose.actions.AutoComplete

/**
 * A tap on an autocomplete keyword: the keyword is searched, with "자동완성" as the menu it came
 * from.
 */
class ResultKeywordClickRef(private val screen: SearchScreen) {
    fun onClick(item: AutoComplete) {
        screen.clickResultKeyword(item.name, "자동완성")
    }
}

/**
 * A tap on the store label of an autocomplete row: the row's store opens, logged with the typed
 * keyword and the row's position.
 */
class StoreKeywordClickRef(private val screen: SearchScreen) {
    fun onClick(index: Int, keyword: TextFieldValue, item: AutoComplete) {
        screen.clickStoreKeyword(index, keyword, item.store)
    }
}
