/*
 * Fetches a product review list for a keyword through repository.reviewApi and hands the outcome
 * to a flow collector as one Result. collect calls load, which builds its own Json settings and
 * makes the request with the session id from ShopApi. It then branches on the HTTP status: a 200
 * body has its empty [] and {} literals treated, is read once as RootData to check its meta code,
 * and is then decoded as the target type. Any other status reads the error body and picks an
 * ErrorCode or numeric code from it. Decode failures inside either branch become code -2, and
 * anything thrown outside them becomes an Error with no code.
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
import logging.AppLogger
import brandi.response.ProductsReviewsDataWithTabType

/**
 * Runs one review-list request and maps its HTTP status, the body's meta code and decode failures
 * onto a single Result.
 */
class ProductsReviewsFirstFetch(
    private val repository: ShopApi,
    private val keyword: String,
    private val params: HashMap<String, String>?,
) {
    /**
     * Emits exactly one value per call, because load() turns every failure into Result.Error.
     */
    suspend fun collect(collector: FlowCollector<Result<ProductsReviewsDataWithTabType>>) {
        collector.emit(load())
    }

    private suspend fun load(): Result<ProductsReviewsDataWithTabType> {
        return try {
            // Of these settings only ignoreUnknownKeys, isLenient and coerceInputValues change
            // decoding. coerceInputValues lets a null written in by the replacement below fall
            // back to a property's default when that property is non-nullable and has one.
            val jsonConfig = Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                coerceInputValues = true
                prettyPrint = true
            }
            // A null params sends an empty map rather than failing; an exception thrown by this
            // call skips both branches and lands in the outer catch.
            val response = repository.reviewApi.getProductReviewList(
                repository.sessionId,
                keyword,
                params?.toMap().orEmpty()
            )
            // Only exactly 200 counts as success here, so any other 2xx status takes the
            // error-body path.
            if (response.raw().code == 200) {
                try {
                    var jsonString = response.body() ?: "null"
                    // Empty arrays and objects are decoded as null
                    if (jsonString.contains("[]")) {
                        AppLogger.d("[] replace")
                        // For example a body holding "reviews":[] is passed to
                        // replaceOutsideStrings with "[]" and its result becomes the body; the
                        // contains check only skips the call when the literal appears nowhere.
                        jsonString = replaceOutsideStrings(jsonString, "[]")
                    }
                    if (jsonString.contains("{}")) {
                        AppLogger.d("{} replace")
                        jsonString = replaceOutsideStrings(jsonString, "{}")
                    }
                    // A 200 body can still carry meta, so it is read as RootData before the
                    // real payload. A null body also throws here and ends as code -2.
                    val errorBody = jsonConfig.decodeFromString<RootData>(jsonString)
                    // A body without meta, or meta without a code, counts as 0 and goes on to the
                    // payload decode.
                    val code = errorBody.meta?.code ?: 0
                    // Maintenance is signalled here by the meta code 503 inside a 200 response,
                    // not by the HTTP status; the body is decoded a second time as
                    // MaintenanceResponse and only its data is kept.
                    if (code == 503) {
                        AppLogger.e("서버 점검")
                        val err = jsonConfig.decodeFromString<MaintenanceResponse>(jsonString)
                        Result.Error(meta = errorBody.meta, type = ErrorCode.MAINTENANCE, data = err.data)
                    } else {
                        Result.Success(jsonConfig.decodeFromString<ProductsReviewsDataWithTabType>(jsonString))
                    }
                } catch (exception: Exception) {
                    AppLogger.logError(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
                    Result.Error(exception = exception, code = "-2", message = ErrorMessages.describeError(-2, null))
                }
            } else {
                // This read is outside the inner try, so a failure while reading reaches the outer
                // catch; a missing error body becomes an empty string, which fails to decode below
                // and yields code -2.
                val errorJson = response.errorBody()?.string() ?: ""
                try {
                    val errBody = jsonConfig.decodeFromString<RootData>(errorJson)
                    val meta = errBody.meta
                    // Here 521 is the HTTP status, while the checks below use the meta code from
                    // the body.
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
                        // With detail present the server message is preferred; without it
                        // describeError gets the code plus message or description, e.g. meta code
                        // 500 with detail and message both null passes (500, description).
                        var responseMessage = if (meta?.detail != null) {
                            meta.message ?: ErrorMessages.describeError(responseCode, meta.description)
                        } else {
                            ErrorMessages.describeError(responseCode, meta?.message ?: meta?.description)
                        }
                        // An HTTP 401 whose body has no meta code gets code 0 and reaches the
                        // generic Error, not LOGOUT.
                        if (responseCode == 401) {
                            AppLogger.e("키 만료")
                            Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                        } else if (responseCode == 4016 || responseCode == 4020) {
                            AppLogger.e("다른 서비스 가입자")
                            // If this extra decode fails, the catch below turns the result into
                            // code -2 instead.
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
        } catch (exception: Exception) {
            // This Error carries no code, unlike the -2 results of the inner catches.
            val errorMessage = ErrorMessages.describeError(0, null)
            exception.printStackTrace()
            Result.Error(exception = exception, message = errorMessage)
        }
    }
}
