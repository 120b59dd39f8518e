// Stand-in for the Sign in with Apple button library (com.willowtreeapps:signinwithapplebutton),
// which no registry here serves: one sign-in attempt, the authorize page to open, the redirect URI
// that ends it and the random state sent with it.
package com.willowtreeapps.signinwithapplebutton

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class SignInWithAppleService {
    @Parcelize
    class AuthenticationAttempt(
        val authenticationUri: String,
        val redirectUri: String,
        val state: String,
    ) : Parcelable
}
