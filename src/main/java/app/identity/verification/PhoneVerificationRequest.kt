/*
 * Sends a phone number for verification through accountApi and publishes the outcome. bindFlow
 * wraps the API call and smartCollect receives each Result. A success goes into
 * phoneVerificationResult, and an error goes to handleError tagged with the function name.
 */
package app.identity.verification

import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tooltip.TooltipHelper
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel

suspend fun IdentityVerificationViewModel.postUsersVerificationPhone(phoneNumber: String) {
    bindFlow(
        accountApi.postUsersVerificationPhone(
            TooltipHelper.formatTemplate(
                "-",
                phoneNumber,
                ""
            ), SearchQueryBuilder().hashMap()
        )
    ).smartCollect {
        when (this) {
            is Result.Success -> phoneVerificationResult.value = this.data
            is Result.Error -> handleError(this, "postUsersVerificationPhone")
        }
    }
}
