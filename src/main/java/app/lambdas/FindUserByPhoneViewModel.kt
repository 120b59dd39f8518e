package app.lambdas

/**
 * The find-ID / find-password by phone view model, as the phone request coroutines name it: the
 * phone-auth view model holds the same repository and the result, event and status live data.
 */
typealias FindUserByPhoneViewModel = PhoneAuthViewModel
