/*
 * Forwards a token and error unchanged to callback, which is internal so code in the module can
 * read it.
 */
package app.session

import com.kakao.sdk.auth.model.OAuthToken

internal class OAuthTokenForwarder(internal val callback: (OAuthToken?, Throwable?) -> Unit) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, e: Throwable?) {
        callback(token, e)
    }
}
