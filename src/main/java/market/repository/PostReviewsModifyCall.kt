/*
 * Sends a review modification, with a JSON part and image parts, through ShopApi's reviewApi and
 * turns the HTTP response into a single Result for the collecting flow. A non-200 response is read
 * as RootData and sorted by status 521 or by the body's meta code into maintenance, logout,
 * other-service-member or generic errors. A 200 body has empty arrays and objects replaced with
 * null, is checked for an in-body 503 maintenance code, and only then is decoded as
 * ReviewResponse. Every decode shares one Json built from ReviewsJsonConfig. Decode failures give
 * code -2, while request failures give an error with no code.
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import response.ReviewResponse

/**
 * Emits exactly one Result per call. Failures inside the request or parsing become
 * Result.Error instead of being thrown.
 */
internal suspend fun FlowCollector<Result<ReviewResponse>>.postReviewsModifyCall(
    repository: ShopApi,
    reviewId: String,
    jsonBody: RequestBody,
    imageBodyList: List<MultipartBody.Part>,
    headerMap: HashMap<String, String>,
) {
    val apiResult = try {
        // A new Json is built on each call and reused for every decode in both branches below.
        val json = Json(builderAction = ReviewsJsonConfig)
        // headerMap.toMap() hands the API a read-only copy rather than the mutable HashMap.
        val response =
            repository.reviewApi.modifyReview(
                repository.sessionId,
                reviewId,
                jsonBody,
                imageBodyList,
                headerMap.toMap()
            )
        // Only exactly 200 counts as success, so 201 or 204 also take the error branch.
        val statusCode = response.code()
        if (statusCode != 200) {
            // A missing error body becomes an empty string, which fails decoding and yields code
            // -2.
            val errorString = response.errorBody()?.string() ?: ""
            try {
                // The body is read as RootData even for 521, so a maintenance body must parse
                // both ways or the result falls to -2.
                val errorResponse = json.decodeFromString(
                    RootData.serializer(),
                    errorString
                )
                if (statusCode == 521) {
                    val maintenance = json.decodeFromString(
                        MaintenanceResponse.serializer(),
                        errorString
                    )
                    // Unlike the in-body 503 case, this carries code "521" and the whole
                    // MaintenanceResponse but sets no ErrorCode type.
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenance
                    )
                } else {
                    // Branching uses the body's meta code, not the HTTP status: a 400 whose meta
                    // code is 401 yields LOGOUT, while a 401 whose body has no meta yields code
                    // "0".
                    val errorCode = errorResponse.meta?.code ?: 0
                    val meta = errorResponse.meta
                    // 상세 정보가 있으면 서버 메시지를 우선 사용
                    val errorMessage = if (meta?.detail != null) {
                        // If message is null, describeError receives the description instead.
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }
                    // 401 returns LOGOUT with no code or message. 4016 and 4020 also decode
                    // AnotherServiceMemberResponse, and if that fails the result is -2.
                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(
                            meta = errorResponse.meta,
                            type = ErrorCode.LOGOUT
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        // Unlike the LOGOUT and generic branches, meta is not kept here.
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorString),
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        Result.Error(
                            meta = errorResponse.meta,
                            code = errorCode.toString(),
                            message = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            try {
                // A null body is turned into the text "null" and decoded like any other body.
                var responseString = response.body() as String? ?: "null"

                // 빈 배열/객체는 null 로 치환
                if (responseString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Replacement is textual across the whole string, e.g.
                    // {"images":[],"option":{}} becomes {"images":null,"option":null} after both
                    // steps.
                    responseString = responseString.replace("[]", "null")
                }
                if (responseString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseString = responseString.replace("{}", "null")
                }

                // A 200 body may still carry an error, so it is first read as RootData.
                val data2 = json.decodeFromString(
                    RootData.serializer(),
                    responseString
                )
                // This is 0 when meta or its code is absent, which leads on to the success decode.
                val errorCode = data2?.meta?.code ?: 0

                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString(
                        MaintenanceResponse.serializer(),
                        responseString
                    )
                    // Only the maintenance payload's data is kept, with meta and type MAINTENANCE
                    // but no code or message.
                    Result.Error(
                        meta = data2.meta,
                        data = maintenance.data,
                        type = ErrorCode.MAINTENANCE
                    )
                } else {
                    // This is the third decode of the same string; keys ReviewResponse does not
                    // declare are skipped because the config ignores unknown keys.
                    val data3 = json.decodeFromString<ReviewResponse>(responseString)

                    Result.Success(
                        data = data3
                    )
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // This is reached when the request itself or reading the error body throws, and the result
        // has no code.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = message
        )
    }

    // emit sits outside the try, so an exception thrown by the collector propagates instead of
    // becoming a Result.
    emit(apiResult)
}
