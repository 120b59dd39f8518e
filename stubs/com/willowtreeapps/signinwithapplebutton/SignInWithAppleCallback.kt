// Stand-in for the Sign in with Apple button library (com.willowtreeapps:signinwithapplebutton),
// which no registry here serves: the outcome of a sign-in, and the function form the dialog takes.
package com.willowtreeapps.signinwithapplebutton

interface SignInWithAppleCallback {
    fun onSignInWithAppleSuccess(authorizationCode: String)

    fun onSignInWithAppleFailure(error: Throwable)

    fun onSignInWithAppleCancel()
}

/** Hands each result to the matching callback method. */
fun SignInWithAppleCallback.toFunction(): (SignInWithAppleResult) -> Unit = { result ->
    when (result) {
        is SignInWithAppleResult.Success -> onSignInWithAppleSuccess(result.authorizationCode)
        is SignInWithAppleResult.Failure -> onSignInWithAppleFailure(result.error)
        is SignInWithAppleResult.Cancel -> onSignInWithAppleCancel()
    }
}
