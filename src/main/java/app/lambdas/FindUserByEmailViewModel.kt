package app.lambdas

/**
 * The find-ID / find-password by e-mail view model, as the e-mail request coroutines name it: the
 * account view model holds the same repository and the value, event and status live data.
 */
typealias FindUserByEmailViewModel = AccountViewModel
