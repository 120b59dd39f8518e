/*
 * Builds two text-filter helpers: one validates and caps a typed keyword before publishing it, and
 * the other matches seller names by prefix, either directly or through their Hangul initial
 * consonants.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import app.dialog.filter.SendStringStateActionRef
import app.dialog.filter.InputPosition
import app.compose.callbacks.State
import app.compose.callbacks.PayBackMainStoreListViewModel
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange

/**
 * Input that fails the regex and is not empty is dropped, leaving the field unchanged and the
 * result callback uncalled.
 */
internal val FilterLambda = { keywordFilterValidation: Regex,
                              resultState: SendStringStateActionRef,
                              mutableState: MutableState<TextFieldValue>
    -> { newValue: TextFieldValue ->
        if (keywordFilterValidation.matches(newValue.text) || newValue.text.isEmpty()) {
            if (newValue.text.length > 3) {
                // Longer text is cut to its first three characters with the cursor at the end, so
                // abcd becomes abc with the selection at 3.
                val keyword = newValue.text.substring(0, 3)
                mutableState.value =
                    TextFieldValue(
                        text = keyword,
                        selection = TextRange(keyword.length)
                    )
            } else {
                mutableState.value = newValue
            }
            resultState.invoke(mutableState.value.text, InputPosition.START)
        }
    }
}

internal val FilterLambda1 = {
    filter: PayBackMainStoreListViewModel,
    filterState: State,
    keyword: String
    ->
    { _: List<*> ->
        val originalSellerList = filter.readList(filterState.originalSellerList)
            .filter { seller ->
                seller.sellerName.startsWith(
                    keyword,
                    true
                ) || seller.sellerName.map {
                    if (it in '\uAC00'..'\uD7A3') { // 한글 음절 범위
                        // 한글 문자를 분리해 초성을 추출
                        val index = (it - '\uAC00') / (21 * 28)
                        // Each syllable spans 21 medials times 28 finals, so the quotient picks
                        // its initial; 가 at the start of the range gives index 0 and maps to ㄱ.
                        CHOSUNG[index] // 초성으로 변환
                    } else {
                        it // 한글 음절이 아닌 문자는 그대로 반환
                    }
                }.joinToString("").startsWith(
                    keyword,
                    true
                )
            }
        originalSellerList
    }
}
private const val CHOSUNG: String = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
