/*
 * Fetches one seller's products with extra query values and delivers the outcome as a cold Flow
 * that emits one Result<SellerProducts>. The request and a fresh Json built from SellersJsonConfig
 * are both made inside the flow block, so nothing runs until collection. toResult decodes a 200
 * body after the empty-value cleanup and checks meta.code 503 for maintenance. Every other status
 * is mapped through its error body and meta code to Result.Error, and decode failures there become
 * code -2.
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
import brandi.response.SellerProducts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import retrofit2.Response

/**
 * Wraps one seller products request for sellerId and the extra parameters in map.
 */
class SellersProductsFetcher(
    private val repository: ShopApi,
    private val sellerId: String,
    private val map: HashMap<String, String>
) {

    fun fetch(): Flow<Result<SellerProducts>> {
        return flow {
            val result = try {
                val json = Json(from = Json.Default, builderAction = SellersJsonConfig)
                val response = repository.productApi.getSellerProducts(
                    repository.sessionId,
                    sellerId,
                    map.toMap()
                )
                toResult(json, response)
            } catch (e: Exception) {
                val message = ErrorMessages.describeError(0, null)
                e.printStackTrace()
                Result.Error(e, null, message = message)
            }
            emit(result)
        }
    }

    /**
     * Matches ProductsOptionsFetcher.ProductsJsonConfig setting for setting; encodeDefaults only
     * matters when encoding, which this class never does.
     */
    object SellersJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(p: JsonBuilder) {
            p.encodeDefaults = true
            p.allowStructuredMapKeys = true
            p.isLenient = true
            p.ignoreUnknownKeys = true
            p.coerceInputValues = true
        }
    }

    /**
     * The 200 branch always returns, so the code after it only sees non-200 statuses; each branch
     * has its own catch, so decode errors do not escape.
     */
    private fun toResult(
        json: Json,
        response: Response<String>
    ): Result<SellerProducts> {
        val code = response.code()
        if (code == 200) {
            return try {
                // A null body becomes the text null, which goes to the same decoding and, if
                // rejected, to the catch that returns code -2.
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

                val rootDto = json.decodeFromString<RootData>(change)
                val errorCode = rootDto.meta?.code ?: 0

                // A meta.code of 503 inside a 200 body means maintenance; this result carries the
                // data field of MaintenanceResponse, while the 521 branch below carries the whole
                // response.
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
                    // Decoded as SellerProducts whenever meta.code is anything other than 503,
                    // including when meta is missing.
                    val suc = json.decodeFromString(
                        deserializer = json.serializersModule.serializer<SellerProducts>(),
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

        val bodyString = response.errorBody()?.string() ?: ""
        return try {
            val rootDto = json.decodeFromString<RootData>(bodyString)

            if (code == 521) {
                val serverCheckDto = json.decodeFromString<MaintenanceResponse>(bodyString)
                return Result.Error(
                    meta = rootDto.meta,
                    code = "521",
                    message = rootDto.meta?.message,
                    data = serverCheckDto
                )
            }

            // A missing meta or meta code yields 0, which matches no branch below and is reported
            // as code "0".
            val errorCode = rootDto.meta?.code ?: 0
            // Example: detail null, message "x", code 4020 gives describeError(4020, "x"); with
            // detail present and message "x", "x" is used directly.
            val msg = if (rootDto.meta?.detail != null) {
                rootDto.meta.message ?: ErrorMessages.describeError(errorCode, rootDto.meta.description)
            } else {
                val detailMessage = rootDto.meta?.message ?: rootDto.meta?.description
                ErrorMessages.describeError(errorCode, detailMessage)
            }

            when (errorCode) {
                401 -> {
                    AppLogger.error("키 만료")
                    Result.Error(
                        meta = rootDto.meta,
                        type = ErrorCode.LOGOUT
                    )
                }

                // Codes 4016 and 4020 share one branch, which decodes the error body a second time
                // as AnotherServiceMemberResponse and returns a Result.Error without meta.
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
