/*
 * Passes a token result, or its error, unchanged to the wrapped callback.
 */
package app.session

import com.kakao.sdk.auth.model.OAuthToken

internal class OAuthTokenCallback : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, e: Throwable?) {
        callback(token, e)
    }

    /**
     * Set once by the only constructor.
     */
    private val callback: (OAuthToken?, Throwable?) -> Unit

    constructor(callback: (OAuthToken?, Throwable?) -> Unit) { this.callback = callback }
}
