/*
 * Turns a Retrofit response into a Result by decoding its JSON with this Json instance. A non-200
 * response has its error body decoded as RootData and mapped to Result.Error, with codes 521, 401,
 * 4016 and 4020 getting their own payloads or error types. A 200 body is rewritten, checked for a
 * meta code of 503, then decoded with the serializer found for the given KType. An exception
 * inside either path becomes Result.Error with code "-2".
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Nothing checks that type matches T, so callers must pass typeOf<T>(); with a mismatch the
 * unchecked cast below succeeds and the ClassCastException only appears where the value is used.
 */
internal fun <T : Any> Json.parseApiResponse(
    response: retrofit2.Response<*>,
    type: KType
): Result<T> {
    if (response.code() != 200) {
        // A missing error body becomes an empty string, which fails decoding and lands in the
        // catch as code "-2".
        val bodyString = response.errorBody()?.string() ?: ""
        try {
            val errorResponse = decodeFromString(RootData.serializer(), bodyString)
            val meta = errorResponse.meta

            // This compares the HTTP status, not the meta code, and runs after the RootData
            // decode, so the body must parse as both RootData and MaintenanceResponse.
            if (response.code() == 521) {
                val json = decodeFromString(MaintenanceResponse.serializer(), bodyString)
                return Result.Error(
                    code = 521.toString(),
                    message = errorResponse.meta?.message,
                    meta = meta,
                    data = json,
                )
            }

            val errorCode = errorResponse.meta?.code ?: 0
            // When meta.detail is present the server message wins, with describeError on the
            // description as fallback; otherwise describeError gets the message, or the
            // description if there is none.
            val errorMessage = if (errorResponse.meta?.detail != null) {
                errorResponse.meta?.message ?: ErrorMessages.describeError(
                    errorCode,
                    errorResponse.meta?.description
                )
            } else {
                ErrorMessages.describeError(
                    errorCode,
                    errorResponse.meta?.message ?: errorResponse.meta?.description
                )
            }

            // This is the meta code, not the HTTP status; the error carries only meta and the
            // LOGOUT type, with no code or message.
            if (errorCode == 401) {
                AppLogger.error("키 만료")
                return Result.Error(meta = meta, type = ErrorCode.LOGOUT)
            }

            // Unlike the other branches, this error has no meta; the body is decoded a second time
            // into the member payload.
            if (errorCode == 4016 || errorCode == 4020) {
                AppLogger.error("다른 서비스 가입자")
                val json = decodeFromString(
                    AnotherServiceMemberResponse.serializer(),
                    bodyString
                )
                return Result.Error(
                    message = errorMessage,
                    code = errorCode.toString(),
                    data = json,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                )
            }

            return Result.Error(meta = meta, code = errorCode.toString(), message = errorMessage)
        } catch (e: Exception) {
            return Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(
                    -2,
                    null
                )
            )
        }
    }

    return try {
        // The cast assumes the converter produced a String; any other body type throws here and is
        // caught below.
        var responseString = response.body() as String? ?: "null"
        // Every occurrence is replaced, so {"list":[],"meta":{}} becomes {"list":null,"meta":null}
        // and empty arrays and objects decode as null.
        if (responseString.contains("[]")) {
            AppLogger.debug("[] replace")
            responseString = responseString.replace("[]", "null")
        }
        if (responseString.contains("{}")) {
            AppLogger.debug("{} replace")
            responseString = responseString.replace("{}", "null")
        }
        val errorResponse = decodeFromString(RootData.serializer(), responseString)
        val errorCode = errorResponse.meta?.code ?: 0
        // A 200 response can still carry meta code 503, which becomes a MAINTENANCE error holding
        // only the inner data of the maintenance payload.
        if (errorCode == 503) {
            AppLogger.error("서버 점검")
            val json = decodeFromString(MaintenanceResponse.serializer(), responseString)
            return Result.Error(type = ErrorCode.MAINTENANCE, data = json.data, meta = errorResponse.meta)
        } else {
            // The serializer is looked up at runtime from the KType, so generic arguments of the
            // target type are kept.
            val result = decodeFromString(serializersModule.serializer(type), responseString)
            @Suppress("UNCHECKED_CAST")
            Result.Success(result as T)
        }
    } catch (e: Exception) {
        AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        Result.Error(
            exception = e,
            code = "-2",
            message = ErrorMessages.describeError(
                -2,
                null
            )
        )
    }
}
