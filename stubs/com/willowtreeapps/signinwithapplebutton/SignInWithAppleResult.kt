// Stand-in for the Sign in with Apple button library (com.willowtreeapps:signinwithapplebutton),
// which no registry here serves: how a sign-in ended.
package com.willowtreeapps.signinwithapplebutton

sealed class SignInWithAppleResult {
    class Success(val authorizationCode: String) : SignInWithAppleResult()

    class Failure(val error: Throwable) : SignInWithAppleResult()

    object Cancel : SignInWithAppleResult()
}
