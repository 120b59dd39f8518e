/*
 * Runs one of four callbacks, chosen by kind. Kind 0 handles an error pair from the email lookup,
 * either navigating to a "NONE" result or showing a snackbar. Kind 1 reports the ProductFilter's
 * selected index. Kind 2 returns its captured list. Any other kind forwards orderer-name text to
 * the OrderComposeScreen view model. The secondary constructor always produces kind 1.
 */
package app.lambdas

import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.filter.ProductFilter
import app.model.Result
import app.order.compose2.OrderComposeScreen
import app.order.compose2.OrdererEvent
import app.util.showFragmentSnackbar
import brandi.response.FindUserData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import androidx.compose.ui.text.input.TextFieldValue
import app.model.message

class FindUserResultHandler(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            
            0 -> {
                val _this = target as FindUserByEmailFragment
                // If pair or its first element is null, the code is null and the else branch runs;
                // the message is then null too, so only the progress is hidden.
                val pair = p1 as Pair<Result.Error?, *>?
                _this.hideProgress()
                when (pair?.first?.code) {
                    // These error codes are shown as a "NONE" result on the found-user page
                    "4005","4010" -> {
                        // Builds a result locally instead of using server data, with type set to
                        // "NONE".
                        val data = FindUserData().apply { this.data = FindUserData.FindUserDataBean().apply { type = "NONE" } }
                        _this.findUserInfoType.setData(data)
                        // The stored email and both text fields are cleared before navigating.
                        _this.email = null
                        _this.binding.etEmail.setText("")
                        _this.binding.etConfirm.setText("")
                        _this.pushFragment(NavigationAction(R.id.action_global_foundUserInfoFragment, BundleWriter().apply { putParcelable("findUserInfoType", _this.findUserInfoType) }))
                    }
                    "4008" -> _this.showFragmentSnackbar("인증번호가 유효하지 않습니다.")
                    else -> pair?.first?.message?.let { _this.showFragmentSnackbar(it) }
                }
                Unit
            }
            1 -> {
                val _this = target as ProductFilter
                p1 as Int
                // p1 is cast but unused. For example, a selection at index 3 yields 3, and an
                // empty selection yields -1.
                if (!_this.hasNoSelection()) _this.selectedIndex() else -1
            }
            2 -> {
                // sendState lambda: the new state is the captured list
                val _this = target as ArrayList<*>
                _this
              }
            else -> {
                val _this = target as OrderComposeScreen
                val it = p1 as TextFieldValue
                // The raw TextFieldValue is wrapped unchanged in an OrdererNameEvent.
                _this.viewModel.sendEvent(OrdererEvent.OrdererInputEvent.OrdererNameEvent(it))
                Unit
            }
        }
    }
    /**
     * The SearchResultViewModel argument is discarded, and kind is fixed to 1.
     */
    constructor(searchResultViewModel: SearchResultViewModel, target: ProductFilter) : this(1, target)
}
