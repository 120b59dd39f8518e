/*
 * Acts on one fast-pay web event when run, using the parsed result to decide what the hosting
 * WebFragment and its activity do. Each known event ends by finishing the activity; any other
 * event name does nothing.
 */
package fastpay

import android.app.Activity
import android.content.Intent
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.web_act.WebFragment
import logging.AppLogger as Logger

class FastPayResultHandler(
    private val eventName: String,
    private val result: FastPayResult,
    private val fragment: WebFragment
) : Runnable {
    override fun run() {
        if (eventName == "complete") {
            Logger.log("eventJavaScriptHandler ${result.getQueryParams()}")
            // 인증까지 끝났으면 넘어가야 하는 경로
            val query = result.getQueryParams()
            // Null or empty query params skip the reload, but the activity still returns RESULT_OK
            // carrying the whole result.
            if (query != null && query.isNotEmpty()) {
                fragment.loadAuthorizedUrl(fragment.url + query)
            }
            fragment.requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("fastPayAddResultData", result)
                })
                finish()
            }
        } else if (eventName == "cancel") {
            Logger.log("eventJavaScriptHandler ${result.getErrorMessage()}")
            // A snackbar shows only for USER_CANCEL with a non-empty message; other cancels finish
            // silently.
            if (result.getErrorCode() == "USER_CANCEL") {
                result.getErrorMessage()?.run {
                    if (isNotEmpty()) {
                        fragment.showFragmentSnackbar(this)
                    }
                }
            }

            fragment.requireActivity().finish()
        } else if (eventName == "error") {
            Logger.log("eventJavaScriptHandler ${result.getErrorMessage()}")
            // Unlike cancel, an empty message still reaches the snackbar here.
            result.getErrorMessage()?.run {
                fragment.showFragmentSnackbar(this)
            }

            fragment.requireActivity().finish()
        }
    }
}
