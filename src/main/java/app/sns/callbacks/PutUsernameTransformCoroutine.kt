/*
 * Calls repository.putUsersUsernameTransform with the user id, old and new usernames and transform
 * type. The result is wrapped by filteredFlow, and each latest Result goes to
 * PutUsernameTransformCollector.
 */
package app.sns.callbacks

import kotlinx.coroutines.flow.collectLatest

internal class PutUsernameTransformCoroutine(
    private val viewModel: MakePasswordViewModel,
    private val userId: String,
    private val oldUsername: String,
    private val newUsername: String,
    private val transformType: String
) {

    suspend fun run() {
        viewModel.filteredFlow(
            viewModel.repository.putUsersUsernameTransform(
                userId,
                oldUsername,
                newUsername,
                transformType
            )
        ).collectLatest(
            PutUsernameTransformCollector(
                viewModel
            )::emit
        )
    }
}
