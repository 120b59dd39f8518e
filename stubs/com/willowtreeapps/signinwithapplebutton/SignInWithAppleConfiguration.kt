// Stand-in for the Sign in with Apple button library (com.willowtreeapps:signinwithapplebutton),
// which no registry here serves: the app's Apple service id and the redirect URI registered for it.
package com.willowtreeapps.signinwithapplebutton

class SignInWithAppleConfiguration(val clientId: String, val redirectUri: String)
