/*
 * Dispatches by kind to one of three callbacks: passing a list through, setting up the web view
 * for the location search screen, or handling a failed profile edit request. The failure branch
 * gets a pair of the error result and the request name. It routes first by request name and then
 * by error code. Each route ends in an inline email error, an alert, a snackbar, a certify state
 * change or a confirm dialog.
 */
package app.page.handlers

import android.webkit.WebSettings
import android.webkit.WebView
import app.databinding.ProfileBinding
import app.consent2.DialogBuilder
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchScreen
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView
import app.model.Result
import util.showFragmentSnackbar
import web.JavascriptBridges

// Runs one of several callbacks, chosen by [kind], against [target].
class ProfileEditCallback(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Returns the target list as is, whatever list is passed in.
                val b = this.target as ArrayList<*>
                val list = p1 as List<*>
                return b
            }
            1 -> {
                val b = this.target as LocationSearchScreen
                val webView = p1 as WebView
                // Stored on the screen before setup, so the screen holds the same instance that
                // gets configured here.
                b.webView = webView
                webView.getSettings().setJavaScriptEnabled(true)
                webView.getSettings().setDomStorageEnabled(true)
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
                webView.getSettings().setUseWideViewPort(true)
                webView.getSettings().setLoadWithOverviewMode(true)
                webView.getSettings().setSupportMultipleWindows(true)
                // Page scripts reach the bridge under the name Holder; it is built with the
                // screen's dismiss.
                webView.addJavascriptInterface(JavascriptBridges.ZipCodeJsBridge(b::dismiss), "Holder")
                return Unit
            }
            else -> {
                val b = this.target as ProfileEditFragment
                val pair = p1 as Pair<*, *>?
                b.hideProgress()
                // The request name that failed; null when no pair was passed, and then none of the
                // name checks match.
                val string = if (pair != null) pair.second as String? else null
                b.viewModel
                // A matching name implies a non-null pair, so the pair!! below cannot fail on this
                // route or the next two.
                if (string == "getMembersEmail") {
                    val baseBindingActivity = b.activity
                    if (baseBindingActivity != null) {
                        baseBindingActivity.hideKeyboard()
                    }
                    // The binding must be a ProfileBinding or the cast throws.
                    val binding = b.binding as ProfileBinding
                    ProfileEditFragment.showEmailError(
                        binding.emailEditText,
                        binding.emailErrorText,
                        (pair!!.first as Result.Error).message
                    )
                } else {
                    b.viewModel
                    if (string == "getUserSelf") {
                        // alertBuilder must already be set, or this throws before anything is
                        // shown.
                        b.alertBuilder!!.params.message = (pair!!.first as Result.Error).message
                        b.alertBuilder!!.show()
                    } else {
                        b.viewModel
                        if (string == "postUsersModify") {
                            b.showFragmentSnackbar((pair!!.first as Result.Error).message)
                        } else {
                            // Any other request is routed by the error's code; a null pair or null
                            // code goes straight to the generic message below.
                            val n = if (pair != null) pair.first as Result.Error? else null
                            val code = n?.code
                            if (code != null) {
                                // Each case number is the String hashCode of the code compared
                                // inside it, and the equals check guards against collisions. For
                                // example, code "400" hashes to 51508 and shows a snackbar. A code
                                // that matches no case, or matches a hash but not the text, falls
                                // through to the generic snackbar.
                                when (code.hashCode()) {
                                    51508 -> {
                                        if (code.equals("400")) {
                                            b.showFragmentSnackbar((pair!!.first as Result.Error).message)
                                            return Unit
                                        }
                                    }
                                    1596804 -> {
                                        if (code.equals("4008")) {
                                            b.setCertifyState(CertifyPhoneView.CertifyState.WRONG_NUMBER)
                                            return Unit
                                        }
                                    }
                                    1596862 -> {
                                        if (code.equals("4024")) {
                                            DialogBuilder.Companion.showAlertDialogG(
                                                b,
                                                DialogBuilder.ConfirmDialogParams(
                                                    message = "기존과 다른 번호를 입력해 주세요.",
                                                    confirmText = "확인"
                                                ),
                                                DialogCallbackFunction(2, b)
                                            )
                                            return Unit
                                        }
                                    }
                                }
                            }
                            val n2 = if (pair != null) pair.first as Result.Error? else null
                            val message = n2?.message
                            // Nothing is shown when the error has no message.
                            if (message != null) {
                                b.showFragmentSnackbar(message)
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
