/*
 * Submits self verification through accountApi. On success it commits state 1 to the cash receipt
 * preferences before publishing the data to selfVerificationResult, and errors go to handleError.
 */
package app.identity.verification

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel

suspend fun IdentityVerificationViewModel.putUsersSelfVerification(
    verificationType: ProfileEditFragment.VerificationType,
    cashreceiptName: String,
    phoneNumber: String
) {
    // The verification type is sent as its enum ordinal, so reordering the constants of
    // VerificationType changes the value the server receives.
    bindFlow(
        accountApi.putUsersSelfVerification(
            verificationType.ordinal,
            cashreceiptName,
            phoneNumber
        )
    )
        .smartCollect {
            when (this) {
                is Result.Success -> {
                    // stores the dormant user state
                    cashReceiptStore().getCashReceiptData().preferences.edit().putInt("state", 1).commit()
                    selfVerificationResult.value = this.data
                }
                is Result.Error -> handleError(this, "putUsersSelfVerification")
            }
        }
}
