/*
 * A single callback class whose behavior depends on kind. Kind 0 handles a folder-editor result
 * Bundle for a SearchResultScreen. Any other kind handles an account-link result for a
 * LinkSnsAccountFragment. The caller must pair kind with the matching target and result types,
 * because the as casts throw on a mismatch.
 */
package app.search.result

import android.os.Bundle
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import brandi.response.BookmarkFolderData
import org.json.JSONObject

internal class ResultCallbackLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {


    override fun invoke(result: Any?) {

        when(kind) {
            0 -> {
                target as SearchResultScreen
                result as Bundle
                // Nothing is sent unless the Bundle has isResult set to true and carries a
                // non-null folderData, and a missing flag counts as false.
                if (result.getBoolean("isResult", false)) {
                    val data = result.getParcelable<BookmarkFolderData>("folderData")
                    if (data != null) {
                        target.viewModel.sendEvent(SearchResultEvent.BookmarkEvent.ProductsInFolderNudge(data))
                    }
                }
            }
            else -> {
                target as LinkSnsAccountFragment
                result as LinkSnsAccountFragment.AccountResult?
                target.showFragmentSnackbar("${result?.snsName} 계정이 연동되었습니다.")
                JSONObject().apply {
                    put("계정타입", result?.accountType)
                    put("리퍼럴-1D", "SNS계정연동")
                }
                // The snackbar is shown before the view model is told the account was linked.
                target.viewModel.onAccountLinked()
            }
        }
    }
}
