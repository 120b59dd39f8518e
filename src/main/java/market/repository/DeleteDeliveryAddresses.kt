/*
 * Deletes one guest delivery address through the shop API and emits one Result to the flow
 * collector. The response is decoded as RootData by parseApiResponse, using the
 * DeleteAddressesJsonConfig settings.
 */
package market.repository

import kotlinx.serialization.json.Json
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<RootData>>.deleteDeliveryAddresses(
    repository: OrderRepositoryImpl,
    table: GuestDeliveryAddressesDataTable
) {
    // This catch covers exceptions from the token lookup and the API call; decoding failures are
    // already turned into "-2" errors inside parseApiResponse.
    val result: Result<RootData> = try {
        val json = Json(builderAction = DeleteAddressesJsonConfig)
        // A null table id is sent as an empty string rather than skipped.
        json.parseApiResponse(
            response = repository.shopApi.deleteDeliveryAddress(
                repository.getAccessToken(),
                table.id.orEmpty()
            ),
            type = typeOf<RootData>()
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Errors built here carry no code, unlike the "-2" errors from parsing.
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    // hand the result to the collector
    emit(result)
}
