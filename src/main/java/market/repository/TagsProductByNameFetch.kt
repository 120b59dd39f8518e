/*
 * Fetches the products for a tag keyword through repository.productApi and emits the outcome to a
 * flow collector as one Result. load makes the request with the ShopApi session id and branches on
 * the HTTP status. A 200 body has its [] and {} literals turned into null, is read as RootData to
 * check for meta code 503, and is then decoded as ProductListData. Any other status decodes the
 * error body and maps its meta code onto an ErrorCode or numeric code. Decode failures inside
 * either branch become code -2, other exceptions an Error without code, and cancellation is thrown
 * on.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger
import brandi.response.ProductListData

/**
 * Runs one tag-product request and folds the HTTP status, the body's meta code and any decode
 * failure into one Result.
 */
class TagsProductByNameFetch(
    private val repository: ShopApi,
    private val keyword: String,
    private val params: HashMap<String, String>
) {
    /**
     * Emits one value unless the coroutine is cancelled, in which case load rethrows and nothing
     * is emitted.
     */
    suspend fun collect(collector: FlowCollector<Result<ProductListData>>) {
        collector.emit(load())
    }

    private suspend fun load(): Result<ProductListData> {
        return try {
            // coerceInputValues lets a null put in by the replacement below take the property's
            // default when that property is non-nullable and has one; encodeDefaults and
            // prettyPrint only matter when encoding.
            val jsonConfig = Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                coerceInputValues = true
                prettyPrint = true
            }
            // params is required here and passed on as a read-only map; exceptions from this call
            // reach the outer catches.
            val response = repository.productApi.getTagProducts(
                repository.sessionId,
                keyword,
                params.toMap()
            )
            if (response.raw().code == 200) {
                try {
                    // A missing body becomes the text null, which cannot be decoded as RootData
                    // and so ends as code -2.
                    var jsonString = response.body() ?: "null"
                    // Empty arrays and objects are decoded as null
                    if (jsonString.contains("[]")) {
                        AppLogger.d("[] replace")
                        // This is a plain text replacement over the whole body, so
                        // {"tags":[],"page":1} becomes {"tags":null,"page":1}.
                        jsonString = jsonString.replace("[]", "null")
                    }
                    if (jsonString.contains("{}")) {
                        AppLogger.d("{} replace")
                        // {} is handled after [], so a body like [{}] passes the first step
                        // unchanged and then becomes [null].
                        jsonString = jsonString.replace("{}", "null")
                    }
                    // A 200 body is read as RootData first, so its meta code is known before
                    // the payload is decoded. Missing meta counts as 0 and falls through to
                    // success.
                    val errorBody = jsonConfig.decodeFromString<RootData>(jsonString)
                    val code = errorBody.meta?.code ?: 0
                    // The 503 here comes from meta inside a 200 response; the error branch tests
                    // 521 against the HTTP status instead.
                    if (code == 503) {
                        AppLogger.e("서버 점검")
                        val err = jsonConfig.decodeFromString<MaintenanceResponse>(jsonString)
                        Result.Error(meta = errorBody.meta, type = ErrorCode.MAINTENANCE, data = err.data)
                    } else {
                        Result.Success(jsonConfig.decodeFromString<ProductListData>(jsonString))
                    }
                } catch (exception: Exception) {
                    AppLogger.logError(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
                    Result.Error(exception = exception, code = "-2", message = ErrorMessages.describeError(-2, null))
                }
            } else {
                // Reading the error body happens outside the inner try, so a failure here reaches
                // the outer catch; an absent body gives an empty string that fails decoding and
                // yields code -2.
                val errorJson = response.errorBody()?.string() ?: ""
                try {
                    val errBody = jsonConfig.decodeFromString<RootData>(errorJson)
                    val meta = errBody.meta
                    if (response.raw().code == 521) {
                        val maintenanceErrorBody = jsonConfig.decodeFromString<MaintenanceResponse>(errorJson)
                        Result.Error(
                            meta = meta,
                            code = "521",
                            message = meta?.message,
                            data = maintenanceErrorBody
                        )
                    } else {
                        var responseCode = meta?.code ?: 0
                        // With detail set, meta.message wins and describeError is only a fallback;
                        // otherwise describeError decides from the code plus message or
                        // description, e.g. code 4020 with detail null and a message gives
                        // describeError(4020, message).
                        var responseMessage = if (meta?.detail != null) {
                            meta.message ?: ErrorMessages.describeError(responseCode, meta.description)
                        } else {
                            ErrorMessages.describeError(responseCode, meta?.message ?: meta?.description)
                        }
                        // The LOGOUT result keeps meta but sets no code or message; an HTTP 401
                        // without a meta code gets 0 and the generic Error.
                        if (responseCode == 401) {
                            AppLogger.e("키 만료")
                            Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                        } else if (responseCode == 4016 || responseCode == 4020) {
                            AppLogger.e("다른 서비스 가입자")
                            // The body is decoded a further time for this type, and if that fails
                            // the result becomes code -2.
                            val anotherServiceErrorBody = jsonConfig.decodeFromString<AnotherServiceMemberResponse>(errorJson)
                            Result.Error(
                                code = responseCode.toString(),
                                message = responseMessage,
                                data = anotherServiceErrorBody,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            Result.Error(meta = meta, code = responseCode.toString(), message = responseMessage)
                        }
                    }
                } catch (exception: Exception) {
                    Result.Error(exception = exception, code = "-2", message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the general catch so the coroutine stops rather than
            // emitting an Error.
            throw exception
        } catch (exception: Exception) {
            // Code 0 is passed to describeError only for the message, while the Error itself
            // carries no code.
            val errorMessage = ErrorMessages.describeError(0, null)
            exception.printStackTrace()
            Result.Error(exception = exception, message = errorMessage)
        }
    }
}
