/*
 * Posts a payback landing body with the session token and user id, then emits the raw untyped
 * response once; exceptions are not caught here.
 */
package market.repository

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/** PayBackRepositoryImpl.postAiPaybackLanding 의 flow 본문 */
internal class PayBackLandingCoroutine(
    private val repository: PayBackRepositoryImpl,
    private val body: JsonObject
) {
    suspend operator fun invoke(coll: FlowCollector<@JvmSuppressWildcards Any?>) {
        // Both values are read from the repository each time the flow is collected.
        val authHeader = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
        val userId = PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository)

        val response = repository.paybackApi.postPaybackLanding(
            token = authHeader,
            adid = userId,
            jsonObject = body
        )

        coll.emit(response)
    }
}
