package auth

import com.kakao.sdk.auth.model.OAuthToken

/**
 * Holds the Kakao login's OAuth token for this process: OAuthLoginClient stores the token it gets,
 * and the kapi client sends its access token with every user API call. Nothing is persisted, so a
 * new process starts signed out of Kakao.
 */
class TokenManager {
    @Volatile
    var token: OAuthToken? = null
}
