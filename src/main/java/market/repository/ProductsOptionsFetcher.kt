/*
 * Turns one product options request into a cold Flow that emits a single Result, so each
 * collection sends the request again. fetch calls the API with the session id and productId and
 * passes the raw Response<String> to toResult. toResult branches on the HTTP status: a 200 body is
 * decoded as OptionListData unless its meta code marks maintenance, and any other status has its
 * error body mapped to a typed Result.Error. Exceptions from either stage end as Result.Error
 * instead of reaching the collector.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.OptionListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import retrofit2.Response

/**
 * Wraps one product options request for productId. Success carries OptionListData and every failure
 * becomes a Result.Error.
 */
class ProductsOptionsFetcher(
    private val repository: ShopApi,
    private val productId: String
) {

    fun fetch(): Flow<Result<OptionListData>> {
        return flow {
            val result = try {
                val json = Json(from = Json.Default, builderAction = ProductsJsonConfig)
                val response = repository.productApi.getProductOptions(
                    repository.sessionId,
                    productId
                )
                toResult(json, response)
            } catch (e: Exception) {
                // Reached by exceptions from the API call or from reading the error body in
                // toResult, and reported with code 0 and no meta.
                val message = ErrorMessages.describeError(0, null)
                e.printStackTrace()
                Result.Error(e, null, message = message)
            }
            emit(result)
        }
    }

    /**
     * Lenient decoding settings: ignoreUnknownKeys lets responses carry fields the DTOs lack,
     * coerceInputValues replaces nulls or unknown enum values with property defaults, and
     * isLenient accepts loosely quoted input.
     */
    object ProductsJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(p: JsonBuilder) {
            p.encodeDefaults = true
            p.allowStructuredMapKeys = true
            p.isLenient = true
            p.ignoreUnknownKeys = true
            p.coerceInputValues = true
        }
    }

    private fun toResult(
        json: Json,
        response: Response<String>
    ): Result<OptionListData> {
        val code = response.code()
        // Only exactly 200 counts as success; any other status, including other 2xx codes, goes to
        // the error body path below.
        if (code == 200) {
            return try {
                val bodyString = response.body() ?: "null"
                var change = bodyString

                // Empty arrays and objects are decoded as null
                if (change.contains("[]")) {
                    AppLogger.debug("[] replace")
                    change = replaceOutsideStrings(change, "[]")
                }

                if (change.contains("{}")) {
                    AppLogger.debug("{} replace")
                    change = replaceOutsideStrings(change, "{}")
                }

                // The cleaned body is decoded twice: first as RootData only to read meta.code,
                // then as the target type.
                val rootDto = json.decodeFromString<RootData>(change)
                val errorCode = rootDto.meta?.code ?: 0

                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val serverCheckDto = json.decodeFromString<MaintenanceResponse>(change)
                    Result.Error(
                        exception = null,
                        meta = rootDto.meta,
                        data = serverCheckDto.data,
                        type = ErrorCode.MAINTENANCE
                    )
                } else {
                    val suc = json.decodeFromString(
                        deserializer = json.serializersModule.serializer<OptionListData>(),
                        string = change
                    )
                    Result.Success(suc)
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    exception = e,
                    meta = null,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }

        // This read happens outside the try, so an exception here reaches the catch in fetch; a
        // missing error body becomes an empty string, which fails to decode and yields code -2.
        val bodyString = response.errorBody()?.string() ?: ""
        return try {
            val rootDto = json.decodeFromString<RootData>(bodyString)

            // HTTP status 521 is checked before the meta code and returns early with the whole
            // MaintenanceResponse as data.
            if (code == 521) {
                val serverCheckDto = json.decodeFromString<MaintenanceResponse>(bodyString)
                return Result.Error(
                    meta = rootDto.meta,
                    code = "521",
                    message = rootDto.meta?.message,
                    data = serverCheckDto
                )
            }

            val errorCode = rootDto.meta?.code ?: 0
            // When detail is present the server message is used as is, with describeError on
            // description as the fallback; without detail, describeError always runs with message
            // or else description. Example: detail set, message null, code 4001 gives
            // describeError(4001, description).
            val msg = if (rootDto.meta?.detail != null) {
                rootDto.meta.message ?: ErrorMessages.describeError(errorCode, rootDto.meta.description)
            } else {
                val detailMessage = rootDto.meta?.message ?: rootDto.meta?.description
                ErrorMessages.describeError(errorCode, detailMessage)
            }

            // Branches on meta.code, not the HTTP status: an HTTP 400 whose meta code is 401
            // becomes LOGOUT, and a missing meta gives 0, which falls to the else branch.
            when (errorCode) {
                401 -> {
                    AppLogger.error("키 만료")
                    Result.Error(
                        meta = rootDto.meta,
                        type = ErrorCode.LOGOUT
                    )
                }

                4016, 4020 -> {
                    AppLogger.error("다른 서비스 가입자")
                    val anotherServiceMemberResponse = json.decodeFromString<AnotherServiceMemberResponse>(bodyString)
                    Result.Error(
                        code = errorCode.toString(),
                        message = msg,
                        data = anotherServiceMemberResponse,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                }

                else -> {
                    Result.Error(
                        meta = rootDto.meta,
                        code = errorCode.toString(),
                        message = msg
                    )
                }
            }
        } catch (e: Exception) {
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }
}
