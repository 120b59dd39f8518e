/*
 * Performs one photo-review request and emits one Result for it, computed inside a try and sent by
 * the final emit. Non-200 responses are sorted from the error body, first by HTTP status and then
 * by the meta code in RootData. 200 responses are normalised and decoded either as a maintenance
 * notice or as PhotoReviewData. Parse failures become code "-2" errors, and any other exception
 * becomes an error with no code.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages.describeError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.RootData
import brandi.response.PhotoReviewData
import retrofit2.Response

/**
 * Flow body of [ShopApi.getProductPhotoReviews]: calls the review API and emits
 * the parsed photo reviews, or an error result built from the response.
 */
internal suspend fun FlowCollector<Result<PhotoReviewData>>.emitProductPhotoReviews(
    repository: ShopApi,
    productNo: String,
    queryParams: Map<String, String>,
) {
    val result: Result<PhotoReviewData> = try {
        // ignoreUnknownKeys lets the same text be decoded as RootData, MaintenanceResponse and the
        // payload in turn, each reading only the fields it declares.
        val json = Json {
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.allowStructuredMapKeys = true
            this.coerceInputValues = true
            this.encodeDefaults = true
        }
        val response: Response<String> = repository.reviewApi.getProductReviewImages(
            authorization = repository.sessionId,
            productNo = productNo,
            options = queryParams,
        )
        // Only 200 counts as success; every other status, including other 2xx codes, reads the
        // error body.
        if (response.raw().code != 200) {
            // A missing error body becomes an empty string, which fails to decode and ends in the
            // "-2" catch.
            val body = response.errorBody()?.string().orEmpty()
            try {
                val rootData = json.decodeFromString<RootData>(string = body)
                val code = response.raw().code
                if (code == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(body)
                    Result.Error(null, rootData.meta, "521", rootData.meta?.message, maintenance, null)
                } else {
                    val meta = rootData.meta
                    // Without meta the code is 0, which matches no special branch and gives a
                    // generic error with code "0".
                    val metaCode = if (meta != null) meta.code else 0
                    // When a detail is present, the server message is used as is, falling back to
                    // describeError with the description. Otherwise describeError gets the code
                    // plus the message, or the description when there is no message.
                    val message = if (meta?.detail != null) {
                        meta.message ?: describeError(metaCode, meta.description)
                    } else {
                        describeError(metaCode, meta?.message ?: meta?.description)
                    }
                    if (metaCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(null, rootData.meta, null, null, null, ErrorCode.LOGOUT)
                    } else if (metaCode == 4016 || metaCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        val anotherService = json.decodeFromString<AnotherServiceMemberResponse>(body)
                        Result.Error(null, null, metaCode.toString(), message, anotherService, ErrorCode.ANOTHER_SERVICE_MEMBER)
                    } else {
                        Result.Error(null, meta, metaCode.toString(), message, null, null)
                    }
                }
            } catch (serializationError: Exception) {
                Result.Error(serializationError, null, "-2", describeError(-2, null), null, null)
            }
        } else {
            try {
                var jsonString = response.body() ?: "null"
                // Empty arrays and objects become null before decoding, e.g.
                // {"meta":{},"data":{"list":[]}} turns into {"meta":null,"data":{"list":null}}.
                if (jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    jsonString = jsonString.replace("[]", "null")
                }
                if (jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    jsonString = jsonString.replace("{}", "null")
                }
                val root = json.decodeFromString<RootData>(string = jsonString)
                // A 503 meta code inside a 200 body means maintenance. Unlike the 521 path, only
                // maintenance.data is attached, with ErrorCode.MAINTENANCE and no code string.
                if (root.meta?.code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(jsonString)
                    Result.Error(null, root.meta, null, null, maintenance.data, ErrorCode.MAINTENANCE)
                } else {
                    Result.Success(json.decodeFromString<PhotoReviewData>(jsonString))
                }
            } catch (serializationError: Exception) {
                AppLogger.exception(serializationError, "safeApiCallFlowSerialize JSON Error : ${serializationError.message}", serializationError)
                Result.Error(serializationError, null, "-2", describeError(-2, null), null, null)
            }
        }
    } catch (e: Exception) {
        // Reached by failures outside the inner try blocks, such as the API call itself or reading
        // the error body.
        val message = describeError(0, null)
        e.printStackTrace()
        Result.Error(e, null, null, message, null, null)
    }
    emit(result)
}
