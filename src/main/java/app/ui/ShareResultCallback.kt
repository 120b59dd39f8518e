/*
 * Handles the outcome of a Kakao share as a two-argument callback. An error is logged and then
 * either builds a fallback link or is shown as a snackbar. A sharing result has its intent
 * launched from the host fragment. An error takes precedence, and when both arguments are null
 * nothing happens.
 */
package app.ui

import android.content.Context
import app.base2.BaseFragment
import app.util.showFragmentSnackbar
import com.google.gson.JsonObject
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate
import logging.Logger

internal class ShareResultCallback(
    private val host: BaseFragment,
    private val template: FeedTemplate,
    private val context: Context
) : (SharingResult?, Throwable?) -> Unit {
    override fun invoke(sharingResult: SharingResult?, error: Throwable?) {
        if (error != null) {
            Logger.error(error.toString())

            // The match is on the exact message text. Any other wording takes the snackbar path,
            // and a null message leaves only the log entry.
            when (error.message) {
                "Kakaotalk not installed" -> {
                    val kakaoLinkHolder = gk.f_2.d.value

                    // Fall back to the web sharer when the app is missing
                    val linkUri = kakaoLinkHolder.a()
                        .appendQueryParameter("validation_action", "default")
                        .appendQueryParameter(
                            "validation_params",
                            JsonObject().also {
                                // The template is converted to a JSON tree and nested under
                                // template_object. The whole object is then stringified into the
                                // single validation_params value.
                                it.add(
                                    "template_object",
                                    ek.k_2.a.toJsonTree(template, FeedTemplate::class.java)
                                )
                                it.addProperty("", "4.0")
                            }.toString()
                        )
                        .build()

                    ek.j_2.a(context, linkUri)
                }
                else -> {
                    error.message?.let(host::showFragmentSnackbar)
                }
            }
        } else if (sharingResult != null) {
            Logger.info(sharingResult.toString())
            host.startActivity(sharingResult.intent)
            host.trackerService
        }
    }
}
