/*
 * Result callback whose kind picks its job: kind 0 just returns the target as a seller route, and
 * any other kind treats the target as the delivery write fragment and handles a (data, request
 * key) pair. Only the post and put delivery address keys reach the error handling, which hides
 * progress and then shows either a confirm dialog or a snackbar.
 */
package storedetail

import app.consent2.DialogBuilder
import app.delivery.order.FragmentRefreshCallback
import app.model.Result
import app.util.showFragmentSnackbar
import brandi.response.BookMarkRoute
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment

internal class DeliveryWriteResultHandler2 (private val kind :Int,private val target :Any?) :(Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0-> target as BookMarkRoute.Seller
            else->(target as DeliveryWriteFragment).run{
                (p1 as Pair<*, *>?)?.let { (data, requestKey) ->
                    requestKey as String

                    // the view model is read before each request key comparison
                    viewModel
                    // Any other request key, or a null pair, leaves invoke with Unit and no change
                    // to progress.
                    if (requestKey != "postDeliveryAddresses") {
                        viewModel
                        if (requestKey != "putDeliveryAddresses") {
                            return Unit
                        }
                    }
                    hideProgress()

                    val errorState = data as Result.Error
                    // Only code "3020" opens the confirm dialog, with a FragmentRefreshCallback on
                    // this fragment as listener; every other code shows the error's message.
                    if (errorState.code == "3020") {
                        DialogBuilder.LoginDialogEvents.show(
                            receiver = this,
                            params = DialogBuilder.ConfirmDialogParams(
                                cancelBtnText = "",
                                title = appContext.getString(R.string.order_personal_customs_must_change_address_title),
                                content = appContext.getString(R.string.order_personal_customs_must_change_address_contents),
                                confirmBtnText = "수정하기",
                            ),
                            listener = FragmentRefreshCallback(this),
                        )
                    } else {
                        showFragmentSnackbar(this, errorState.getMessage())
                    }
                }
                Unit
            }
        }
    }
}
