package app.intro

import analytics.payback.PaybackComponent
import org.koin.core.context.GlobalContext

/**
 * The signed-in member of this launch goes to the trackers: the stored name and date of birth
 * become Braze's user attributes. Setting them again changes nothing, so repeated calls are
 * harmless.
 */
fun IntroViewModel.trackLogin() {
    val user = repository.filterDataSource
    val tracker = GlobalContext.get().get<PaybackComponent>(PaybackComponent::class, null, null).userTracker()
    user.userName?.let { tracker.setName(it) }
    user.userBirthday?.let { tracker.setBirthday(it) }
}

/**
 * A guest's launch: the sign-up and login texts that the login and sign-up pages show are fetched
 * again, alongside the sign-up check and the move to the main page.
 */
suspend fun signupNavigation(viewModel: IntroViewModel) {
    getSignupLoginTexts(viewModel)
}
