/*
 * Submits a guest order verification with the order id, code, nickname and phone number. On
 * success the response data is stored in verificationState. Errors go to handleServerData tagged
 * postOrdersVerification, the same tag that ActionHandler's kind 0 branch matches before it hides
 * progress and shows the error.
 */
package app.delivery

import app.model.Result

internal class PostOrdersVerificationJob(
    private val viewModel: GuestDeliveryViewModel,
    private val ordersId: String,
    private val code: String,
    private val nickName: String,
    private val phoneNumber: String
) {
    public final suspend fun invoke() {
        with(viewModel) {
            val result =
                repository.postOrdersVerification(
                    ordersId,
                    code,
                    nickName,
                    phoneNumber
                )
            result.filteredFlow().collect(
                { result ->
                    if (result is Result.Success) {
                        verificationState.value = result.data
                    } else if (result is Result.Error) {
                        handleServerData(result, "postOrdersVerification")
                    }
                })
        }
    }
}
