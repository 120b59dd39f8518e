/*
 * Fetches verification data for a user and publishes it to usersVerificationResult, paired with
 * the requested usersId; errors go to handleError.
 */
package app.identity.verification

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.VerificationData
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel

suspend fun IdentityVerificationViewModel.getUsersVerification(usersId: String) {
    bindFlow(accountApi.getUsersVerification(usersId, SearchQueryBuilder().hashMap())).smartCollect {
        // On success, data is cast with `as` to VerificationData, which throws if it holds any
        // other type.
        when (this) {
            is Result.Success -> usersVerificationResult.value =
                Pair(this.data as VerificationData, usersId)
            is Result.Error -> handleError(this, "getUsersVerification")
        }
    }
}
