/*
 * Posts a seller bookmark for one seller id and emits the outcome as a single Result to the flow
 * collector. invoke reads the session token, session user id and member number from the repository
 * and passes them with sellerId to sellerBookmarkApi. toResult sends non-200 error bodies to
 * toErrorRootData and 200 bodies to successResult. An exception in the call itself becomes a
 * Result.Error with the describeError(0, null) message. A decoding failure becomes code "-2".
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.PbSellerBookmarkResponseData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

internal class PostPayBackSellerBookmarkContinuation(
    private val repository: PayBackRepositoryImpl,
    private val sellerId: String
) {
    /**
     * This decoder ignores unknown keys and tolerates malformed JSON. It replaces a null or
     * unknown enum value with the property default where one exists, and accepts NaN and Infinity.
     */
    private object PayBackJsonConfig: (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
            builder.allowSpecialFloatingPointValues = true
        }
    }

    suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        val result: Result<Any> = try {
            val json = Json(builderAction = PayBackJsonConfig)
            // The OrEmpty helpers supply the token and user id, so the request is still sent when
            // the session lacks them.
            val token = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
            val response = repository.sellerBookmarkApi.postSellerBookmark(
                token,
                PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository),
                sellerId,
                repository.getMemberNo()
            )
            response.toResult(json)
        } catch (e: Exception) {
            val code = 0
            val httpMessage = describeError(code, null)
            e.printStackTrace()
            Result.Error(e, message = httpMessage)
        }
        collector.emit(result)
    }

    private fun Response<String>.toResult(json: Json): Result<Any> {
        val status = raw().code
        // Any status other than 200 is treated as an error, including other 2xx codes. A missing
        // error body becomes "", whose decoding throws and is mapped to code "-2".
        if (status != 200) {
            val response = errorBody()?.string() ?: ""
            return try {
                //익스셉션 발생
                response.toErrorRootData(json, status)
            } catch (e: Exception) {
                Result.Error(e, code = (-2).toString(), message = describeError(-2, null))
            }
        }
        try {
            //성공 결과
            return body().successResult(json)
        } catch (e: Exception) {
            AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(e, code = (-2).toString(), message = describeError(-2, null))
        }
    }

    private fun String.toErrorRootData(json: Json, code: Int): Result<Nothing> {
        val errorRes = json.decodeFromString(RootData.serializer(), this)
        // 521 is checked on the HTTP status before meta.code is read. The body is decoded a second
        // time as MaintenanceResponse and passed as data.
        if (code == 521) {
            val res = json.decodeFromString(MaintenanceResponse.serializer(), this)
            return Result.Error(meta = errorRes.meta, code = "521", message = errorRes.meta?.message, data = res)
        }
        // Missing meta gives 0, so the else branch returns code "0".
        val searchCode = errorRes.meta?.code ?: 0
        // Without meta.detail, the message comes from describeError for searchCode, with
        // meta.message or else description as its second argument. With detail present,
        // meta.message is preferred, and describeError is the fallback.
        val httpMessage = when (errorRes.meta?.detail) {
            null -> describeError(searchCode, errorRes.meta?.message ?: errorRes.meta?.description)
            else -> errorRes.meta?.message ?: describeError(searchCode, errorRes.meta?.description)
        }
        // The switch uses meta.code from the body. For example, HTTP 403 with meta.code 4016
        // becomes ANOTHER_SERVICE_MEMBER, and meta.code 401 becomes LOGOUT.
        when(searchCode) {
            401 -> {
                AppLogger.logError("\ud0a4 \ub9cc\ub8cc")
                return Result.Error(
                    meta = errorRes.meta,
                    type = ErrorCode.LOGOUT
                )
            }
            4016, 4020 -> {
                AppLogger.logError("\ub2e4\ub978 \uc11c\ube44\uc2a4 \uac00\uc785\uc790")
                // The body is decoded again into AnotherServiceMemberResponse, and that object
                // becomes data for the caller.
                val details = json.decodeFromString(AnotherServiceMemberResponse.serializer(), this)
                return Result.Error(
                    code = searchCode.toString(),
                    message = httpMessage,
                    data = details,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                )
            }
            else -> {
                return Result.Error(meta = errorRes.meta, code = searchCode.toString(), message = httpMessage)
            }
        }
    }

    private fun String?.successResult(json: Json): Result<PbSellerBookmarkResponseData> {
        // A null body becomes "null". If decoding that throws, toResult converts the exception
        // into code "-2".
        var responseString = this ?: "null"
        // All "[]" and "{}" substrings are replaced with null, even inside string values. For
        // example, {"data":{}} becomes {"data":null}.
        if (responseString.contains("[]")) {
            AppLogger.log("[] replace")
            responseString = responseString.replace("[]", "null")
        }
        if (responseString.contains("{}")) {
            AppLogger.log("{} replace")
            responseString = responseString.replace("{}", "null")
        }
        val details = json.decodeFromString(RootData.serializer(), responseString)
        // meta.code 503 inside a 200 response returns a MAINTENANCE error carrying the maintenance
        // data.
        if (details.meta?.code == 503) {
            AppLogger.logError("\uc11c\ubc84 \uc810\uac80")
            val maintenanceVo = json.decodeFromString(MaintenanceResponse.serializer(), responseString)
            return Result.Error(
                meta = details.meta,
                type = ErrorCode.MAINTENANCE,
                data = maintenanceVo.data
            )
        }

        // Only after the RootData check passes is the text decoded into
        // PbSellerBookmarkResponseData, which is returned as Success.
        val res = json.decodeFromString(PbSellerBookmarkResponseData.serializer(), responseString)
        return Result.Success(res)
    }

}
