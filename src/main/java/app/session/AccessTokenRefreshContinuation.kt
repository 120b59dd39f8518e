/*
 * Works like AccessTokenContinuation, except that the exchanged token reaches callback through
 * OAuthTokenForwarder.
 */
package app.session

import auth.OAuthLoginClient
import com.kakao.sdk.auth.model.OAuthToken

internal class AccessTokenRefreshContinuation(
    private val callback: (OAuthToken?, Throwable?) -> Unit,
    private val appKey: String
) : (String?, Throwable?) -> Unit {
    override fun invoke(s: String?, e: Throwable?) {
        if (e == null) {
            // A null s with no error throws here, and callback is never called.
            OAuthLoginClient.instance.getAccessToken(s!!, appKey, OAuthTokenForwarder(callback))
        } else {
            callback(null, e)
        }
    }
}
