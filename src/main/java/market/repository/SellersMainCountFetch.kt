/*
 * Loads the sellers main list together with its total count from the shop API and emits one Result
 * to a flow collector. The flow is run, then fetch as an exception guard, then request, which
 * performs the call with the repository's session id. Error statuses are mapped from the error
 * body to typed errors. Successful bodies get empty arrays and objects turned into null, are
 * screened for a 503 maintenance code and are then decoded as SellerListDataWithTotalCount.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.SellerListDataWithTotalCount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class SellersMainCountFetch(
    private val repository: ShopApi,
    private val params: HashMap<String, String>
) {
    suspend fun run(collector: FlowCollector<Result<Any?>>) {
        val result = fetch()
        collector.emit(result)
    }

    private suspend fun fetch(): Result<Any?> {
        return try {
            val toReturn = request()
            toReturn
        } catch (e: Exception) {
            // Covers exceptions that request does not catch itself, such as a failing network
            // call; the result has a message but no code.
            val message = ErrorMessages.describeError(0, null)

            e.printStackTrace()
            Result.Error(e, message = message)
        }
    }

    private suspend fun request(): Result<Any?> {
        val Serializer = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            allowSpecialFloatingPointValues = true
        }

        val sessionId = repository.sessionId

        // params is non-null here, so it is always converted directly to the query map.
        val response = repository.productApi.getSellersMain(sessionId, params.toMap())

        val responseCode = response.code()
        if (responseCode != 200) {
            val errorMessage = response.errorBody()?.string() ?: ""
            // Any decode failure in this block, including the re-decodes for 521 and 4016/4020,
            // turns into a -2 error.
            try {
                val rootData = Serializer.decodeFromString<RootData>(errorMessage)
                if (responseCode == 521) {
                    val maintenanceData = Serializer.decodeFromString<MaintenanceResponse>(errorMessage)

                    return Result.Error(
                        meta = rootData.meta,
                        code = (521).toString(),
                        message = rootData.meta?.message,
                        data = maintenanceData
                    )
                }
                val code = rootData.meta?.code ?: 0
                // Example: meta {code 500, detail null, message null, description "d"} gives
                // describeError(500, "d").
                val message = if (rootData.meta?.detail != null) {
                    rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description)
                } else ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                // An expired key yields a LOGOUT error that carries only meta, with no code or
                // message set.
                if (code == 401) {
                    AppLogger.warn("키 만료")
                    return Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                }
                if (code == 4016 || code == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    return Result.Error(
                        code = code.toString(), message = message, type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                        data = Serializer.decodeFromString<AnotherServiceMemberResponse>(errorMessage),
                    )
                }
                return Result.Error(code = code.toString(), message = message, meta = rootData.meta)
            } catch (e: Exception) {
                val message = ErrorMessages.describeError(-2, null)
                return Result.Error(e, code = (-2).toString(), message = message)
            }
        }

        try {
            var responseBody = response.body() ?: "null"
            // Empty arrays and objects are decoded as null
            if (responseBody.contains("[]", false)) {
                AppLogger.debug("[] replace")
                // Every textual occurrence of the token is replaced before decoding.
                responseBody = responseBody.replace("[]", "null")
            }

            if (responseBody.contains("{}", false)) {
                AppLogger.debug("{} replace")
                responseBody = responseBody.replace("{}", "null")
            }

            val rootData = Serializer.decodeFromString<RootData>(responseBody)
            val code = rootData.meta?.code ?: 0
            // Checked on the RootData view first, so a maintenance body never reaches the seller
            // list decode below.
            if (code == 503) {
                AppLogger.warn("서버 점검")
                val maintenanceData = Serializer.decodeFromString<MaintenanceResponse>(responseBody)
                return Result.Error(meta = rootData.meta, type = ErrorCode.MAINTENANCE,
                    data = maintenanceData.data)
            }
            val model = Serializer.decodeFromString<SellerListDataWithTotalCount>(responseBody)
            return Result.Success(model)
        } catch (e: Exception) {
            // Decoding errors on a 200 response are logged and reported as code -2, which is the
            // same code used for unreadable error bodies.
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            var message = ErrorMessages.describeError(-2, null)
            return Result.Error(e, code = (-2).toString(), message = message)
        }
    }
}
