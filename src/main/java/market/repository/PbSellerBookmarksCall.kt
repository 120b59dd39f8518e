/*
 * Fetches the current member's seller bookmarks and emits exactly one Result into the given flow
 * collector per invoke call. invoke reads the session token, member number and user id from the
 * repository, calls the bookmark API, and passes the raw string response to handleResponse.
 * handleResponse sends a non-200 status to decodeError and a 200 body to decodeSuccess, and every
 * decoding step shares one Json instance built from PayBackJsonSettings. Decoding exceptions
 * become an Error with code "-2", while failures before a response is handled become a generic
 * Error.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData
import brandi.response.PbSellerListData
import retrofit2.Response

/**
 * 판매자 북마크 조회.
 */
class PbSellerBookmarksCall(private val repository: PayBackRepositoryImpl) {
    /**
     * Json settings. ignoreUnknownKeys lets the same text be decoded once as the partial RootData
     * and again as the full payload type. coerceInputValues lets a JSON null fall back to a
     * property's default where that property is non-nullable.
     */
    private object PayBackJsonSettings : Function1<JsonBuilder, Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Result<PbSellerListData>>) {
        collector.emit(try {
            val json = Json(builderAction = PayBackJsonSettings)
            val accessToken = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
            val memberNo = repository.getMemberNo()
            val userId = PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository)
            // Passed to the API empty, so no optional values are sent.
            val options = HashMap<String, String>()

            val response = repository.sellerBookmarkApi.getSellerBookmarks(accessToken, memberNo, userId, options)
            handleResponse(json, response)
        } catch (e: Exception) {
            // Reached mostly by failures of the token, member or API calls, because handleResponse
            // catches its own decoding errors. The message is built from code 0 with no detail.
            val errMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = errMessage)
        })
    }

    private fun handleResponse(json: Json, response: Response<String>): Result<PbSellerListData> {
        val status = response.code()
        // Only exactly 200 counts as success, so any other status, including other 2xx codes, is
        // decoded as an error body. A missing error body becomes "", which ends in the "-2" Error
        // if it cannot be decoded.
        if (status != 200) {
            val errJson = response.errorBody()?.string().orEmpty()
            return try {
                decodeError(json, status, errJson)
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }
        return try {
            // A missing body becomes the text "null", so it still passes through decodeSuccess and
            // the catch below.
            val bodyString = response.body() ?: "null"
            decodeSuccess(json, bodyString)
        } catch (e: Exception) {
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
            )
        }
    }

    private fun decodeError(json: Json, status: Int, errJson: String): Result<PbSellerListData> {
        val root = json.decodeFromString<RootData>(errJson)
        // HTTP 521 means maintenance: the error body is decoded a second time as
        // MaintenanceResponse, and the whole response is returned as data with code "521".
        if (status == 521) {
            val maint = json.decodeFromString<MaintenanceResponse>(errJson)
            return Result.Error(
                meta = root.meta,
                code = "521",
                message = root.meta?.message,
                data = maint,
            )
        } else {
            // Business code from meta, or 0 when meta or its code is absent. With detail null,
            // message "Expired" and code 4016, msg is describeError(4016, "Expired"). With detail
            // set and message null, msg is describeError(code, description).
            val bizCode = root.meta?.code ?: 0
            val msg = when {
                root.meta?.detail != null -> root.meta?.message ?: ErrorMessages.describeError(bizCode, root.meta?.description)
                else -> ErrorMessages.describeError(bizCode, root.meta?.message ?: root.meta?.description)
            }
            // 401 becomes a LOGOUT Error that carries no message. 4016 and 4020 re-decode the body
            // as AnotherServiceMemberResponse. Any other code keeps meta, the code as a string,
            // and msg.
            return when (bizCode) {
                401 -> {
                    AppLogger.error("키 만료")
                    Result.Error(meta = root.meta, type = ErrorCode.LOGOUT)
                }
                4016, 4020 -> {
                    AppLogger.error("다른 서비스 가입자")
                    val otherData = json.decodeFromString<AnotherServiceMemberResponse>(errJson)
                    Result.Error(
                        code = bizCode.toString(),
                        message = msg,
                        data = otherData,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    )
                }
                else -> Result.Error(meta = root.meta, code = bizCode.toString(), message = msg)
            }
        }
    }

    private fun decodeSuccess(json: Json, bodyString: String): Result<PbSellerListData> {
        var normalized = bodyString
        // [] → null, {} → null
        if (normalized.contains("[]")) {
            AppLogger.debug("[] replace")
            // The token goes through replaceOutsideStrings, not the plain String.replace used in
            // PostDeliveryAddressesCall.
            normalized = replaceOutsideStrings(normalized, "[]")
        }
        if (normalized.contains("{}")) {
            AppLogger.debug("{} replace")
            normalized = replaceOutsideStrings(normalized, "{}")
        }

        val root = json.decodeFromString<RootData>(normalized)
        // A 200 body whose meta code is 503 still yields a MAINTENANCE Error. Here only maint.data
        // is returned, whereas the 521 path returns the whole MaintenanceResponse.
        if (root.meta?.code == 503) {
            AppLogger.error("서버 점검")
            val maint = json.decodeFromString<MaintenanceResponse>(normalized)
            return Result.Error(
                meta = root.meta,
                type = ErrorCode.MAINTENANCE,
                data = maint.data,
            )
        }

        // The normalized text is decoded a final time as the full payload. This runs only after
        // the 503 check has passed.
        val data = json.decodeFromString<PbSellerListData>(normalized)
        return Result.Success(data)
    }
}
