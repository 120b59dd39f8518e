/*
 * Handles results that come back to a fragment, with type choosing the case. Type 0 takes a Bundle
 * for a ReviewListFragment and applies a new product filter, then loads more. Every other type
 * takes a Pair of a Result.Error and a request name for a QaFragment, and then either stores the
 * error on its qaController or shows a snackbar. A receiver or argument of the wrong class ends in
 * a ClassCastException.
 */
package reviewlist

import app.model.Result
import android.os.Bundle
import app.base2.BaseFragment
import app.filter.ProductFilter
import app.page.inquiry.QaFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import org.json.JSONObject
import app.util.showFragmentSnackbar
import app.model.message

class ReviewActionCallback(val receiver: BaseFragment<*, *>, val type: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(type) {
            0 -> {
                (receiver as ReviewListFragment).let { frag ->
                    val bundle = arg as Bundle
                    // A Bundle without isResult set to true is ignored, since the default is
                    // false.
                    if (!bundle.getBoolean("isResult", false)) return
                    bundle.getParcelable<ProductFilter>("productFilter")?.let { filter ->
                        if (frag.viewModel.isLoading.value == false) {
                            frag.viewModel.filterLive.postValue(filter)
                            frag.viewModel.onLoadMore()
                        }
                        JSONObject().put("정렬", filter.orderFilter)
                    }
                    return Unit
                }

            }
            else -> {
                (receiver as QaFragment).let { frag ->
                    (arg as Pair<*, *>?)?.let { pair ->
                        val first = pair.first
                        // the view model is resolved before the request key is matched
                        frag.viewModel
                        // A null or unknown request name falls through to the else branch and does
                        // nothing.
                        when (pair.second as String?) {
                            "requestQnaListWithTotalCount" -> {
                                frag.qaController.errorData = first as Result.Error
                            }
                            "requestDeleteProductsInquiries" -> {
                                frag.qaController.errorData = first as Result.Error
                            }
                            "requestGetProductsInquiries" -> {
                                frag.qaController.errorData = first as Result.Error
                                return Unit
                            }
                            "requestPostItemsReport", "requestGetReportReasons" -> {
                                val error = first as Result.Error
                                // Code 9008 shows a fixed text, and every other code shows the
                                // error's own message.
                                if (error.code == "9008") {
                                    frag.showFragmentSnackbar("삭제된 질문입니다.")
                                } else {
                                    frag.showFragmentSnackbar(error.message)
                                }
                                return Unit
                            }
                            else -> {
                                return Unit
                            }
                        }
                    }
                    return Unit
                }

            }
        }
    }
}
