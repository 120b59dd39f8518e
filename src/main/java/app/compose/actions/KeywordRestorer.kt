/*
 * Callable over a request key and a Bundle that turns a stored "keyword" string into a SearchQuery
 * event on the search fragment's view model.
 */
package app.compose.actions

import android.os.Bundle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchFragment

class KeywordRestorer(
  private val fragmentRef: SearchFragment
) : (String, Bundle) -> Unit {
  /**
   * requestKey is ignored, and a missing or null "keyword" sends nothing; the selection is
   * collapsed at keyword.length so the caret sits after the text, e.g. "shoes" gives TextRange(5).
   */
  override fun invoke(
    requestKey: String,
    bundle: Bundle
  ) {
    //2. 이전 결과값에 값 업데이트
    bundle.getString("keyword")
      ?.let { keyword ->
        fragmentRef.viewModel.sendEvent(
          SearchAction.SearchQuery(
            TextFieldValue(
              text = keyword,
              selection = TextRange(keyword.length)
            )
          )
        )
      }
  }
}
