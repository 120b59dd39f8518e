/*
 * Performs one review-availability request for a single product and turns the HTTP response into a
 * Result that is emitted once to a flow collector. invoke delegates to fetchResult, which sends
 * the session id, product id and optional query options. A 200 response then goes through
 * getResultSuccess, and any other status goes through inline parsing of the error body. Both paths
 * share one lenient Json configuration built per call. Every failure caught here becomes a
 * Result.Error rather than a thrown exception.
 */
package market.repository

import logging.AppLogger
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ReviewIsAvailableData
import app.errors.ErrorMessages.describeError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.model.ErrorCode
import app.model.RootData
import retrofit2.Response
import java.net.HttpURLConnection

class ProductsReviewsAvailableFlow(
    private val repository: ShopApi,
    private val productId: String,
    private val params: HashMap<String, String>?
) {
    /**
     * Emits exactly one value per call, after the request and all parsing have finished.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(fetchResult())
    }

    private suspend fun fetchResult(): Result<Any?> {
        return try {
            // ignoreUnknownKeys and coerceInputValues let the DTOs decode bodies that have extra
            // fields or nulls for defaulted fields, and isLenient accepts non-strict JSON.
            val json = Json {
                encodeDefaults = true; prettyPrint = true; isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true
            }

            val response = repository.reviewApi.getReviewAvailability(
                authorization = repository.sessionId,
                productId = productId,
                options = params?.toMap().orEmpty()
            )

            val code = response.code()
            if (code == HttpURLConnection.HTTP_OK) {
                getResultSuccess<ReviewIsAvailableData>(json, response)
            } else {
                // A missing error body becomes an empty string, which cannot decode as RootData
                // and so lands in the -2 branch below; an exception thrown while reading the body
                // itself goes to the outer catch.
                val str = response.errorBody()?.string() ?: ""
                try {
                    val data = json.decodeFromString(RootData.serializer(), str)
                    val meta = data.meta
                    // Only 521 is checked on the HTTP status; the later branches use meta.code
                    // from the body, so an HTTP 401 whose body has no meta yields code "0", not
                    // LOGOUT.
                    if (code == 521) {
                        val error521 = json.decodeFromString(MaintenanceResponse.serializer(), str)
                        Result.Error(meta = meta, code = code.toString(), message = meta?.message, data = error521)
                    } else {
                        val c = meta?.code ?: 0
                        // With a detail present, the server's message is shown as is and
                        // describeError is only a fallback; otherwise describeError always builds
                        // the text from message or, failing that, description.
                        val e = if (meta != null && meta.detail != null) {
                            meta.message ?: describeError(c, meta.description)
                        } else {
                            describeError(c, meta?.message ?: meta?.description)
                        }
                        // Example: meta.code 4016 skips LOGOUT and decodes the whole body again as
                        // AnotherServiceMemberResponse; if that second decode throws, the catch
                        // below returns code -2 instead.
                        if (c == 401) {
                            AppLogger.warn("키 만료")
                            Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                        } else if (c == 4016 || c == 4020) {
                            AppLogger.warn("다른 서비스 가입자")
                            Result.Error(
                                code = c.toString(),
                                message = e,
                                data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), str),
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            Result.Error(meta = meta, code = c.toString(), message = e)
                        }
                    }
                } catch (ex: Exception) {
                    // Covers every decode failure of the error body, including the second decodes
                    // for 521 and 4016/4020.
                    Result.Error(
                        exception = ex,
                        code = "-2",
                        message = describeError(-2, null)
                    )
                }
            }
        } catch (ex: Exception) {
            // Reached when the request or reading the error body throws; this Error carries no
            // code, only the generic message from describeError(0, null).
            val message = describeError(0, null)
            ex.printStackTrace()
            Result.Error(
                exception = ex, message = message,
            )
        }
    }

    /**
     * Reified T lets serializer<T>() find the success DTO at the call site, since the body arrives
     * as a raw String.
     */
    private inline fun <reified T> getResultSuccess(
        json: Json,
        response: Response<String>,
    ): Result<Any?> {
        val str: String
        try {
            // A null body becomes the literal text null, which then goes through the same parsing
            // as any other body.
            str = response.body() ?: "null"
        } catch (ex: Exception) {
            return jsonError(ex)
        }
        try {
            // Empty arrays and objects are decoded as null
            var result = str
            // Every occurrence in the raw text is replaced, so {"items":[]} becomes
            // {"items":null}, letting nullable fields decode as null instead of an empty
            // collection or object.
            if (result.contains("[]")) {
                AppLogger.debug("[] replace")
                result = result.replace("[]", "null")
            }
            if (result.contains("{}")) {
                AppLogger.debug("{} replace")
                result = result.replace("{}", "null")
            }

            // The body is decoded twice, first as RootData to read meta.code and then as T; a
            // meta.code of 503 turns an HTTP 200 into a MAINTENANCE error.
            val data = json.decodeFromString(RootData.serializer(), result)
            val c = data.meta?.code ?: 0
            if (c == 503) {
                AppLogger.warn("서버 점검")
                val errorData = json.decodeFromString(MaintenanceResponse.serializer(), result)
                return Result.Error(meta = data.meta, data = errorData.data, type = ErrorCode.MAINTENANCE)
            }

            val getData = json.decodeFromString(json.serializersModule.serializer<T>(), result)
            return Result.Success(data = getData)
        } catch (ex: Exception) {
            return jsonError(ex)
        }
    }

    /**
     * Shared failure result for reading and decoding a 200 body, with the same code -2 and message
     * as the error-body path in fetchResult.
     */
    private fun jsonError(ex: Exception): Result<Any?> {
        AppLogger.error(ex, "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
        return Result.Error(
            exception = ex,
            code = "-2",
            message = describeError(-2, null)
        )
    }
}
