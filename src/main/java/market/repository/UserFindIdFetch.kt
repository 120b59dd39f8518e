package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Result<FindUserData?>>.userFindIdFetch(
    repository: UserRepositoryImpl,
    requestBody: JsonObject
) {
    // The result is built first and emitted once, outside the try, so downstream failures are not caught here
    val result: Result<FindUserData?> = try {
        // Key-ignoring parsing lets one text be read as several shapes.
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
            explicitNulls = true
        }
        val response = repository.userService.findIdByPhone(
            authorization = repository.getSessionToken(),
            _jsonObject = requestBody,
        )
        val responseCode = response.raw().code
        if (responseCode == 200) {
            try {
                // Without a body the literal "null" is decoded; RootData is non-null, so this
                // lands in the -2 catch.
                var res = response.body() ?: "null"
                if (res.contains("[]")) {
                    AppLogger.debug("[] replace")
                    res = res.replace("[]", "null")
                }
                // Every "{}" in the raw text becomes null, e.g. "user":{} decodes as "user":null.
                if (res.contains("{}")) {
                    AppLogger.debug("{} replace")
                    res = res.replace("{}", "null")
                }
                val jsonObj = json.decodeFromString(RootData.serializer(), res)
                // No meta or no code counts as 0 and falls to the success branch.
                val code = jsonObj.meta?.code ?: 0
                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val m = json.decodeFromString(MaintenanceResponse.serializer(), res)
                    Result.Error(type = ErrorCode.MAINTENANCE, meta = jsonObj.meta, data = m.data)
                } else {
                    // The same text is decoded a second time, now as the full payload.
                    val bizJson = json.decodeFromString<FindUserData?>(res)
                    Result.Success(bizJson)
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        } else {
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                val jsonObj = json.decodeFromString(RootData.serializer(), errorBody)
                when (responseCode) {
                    // 521 is the HTTP status; every other status is routed by the meta code
                    // instead.
                    521 -> {
                        val all = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        Result.Error(meta = jsonObj.meta, code = "521", message = jsonObj.meta?.message, data = all)
                    }
                    else -> {
                        val code = jsonObj.meta?.code ?: 0
                        val reason = jsonObj.meta?.detail
                        // Example: reason set and message null gives describeError(code,
                        // description).
                        val message = if (reason != null) { jsonObj.meta?.message ?: ErrorMessages.describeError(code, jsonObj.meta?.description) } else { ErrorMessages.describeError(code, jsonObj.meta?.message ?: jsonObj.meta?.description) }
                        when (code) {
                            401 -> {
                                AppLogger.error("키 만료")
                                Result.Error(type = ErrorCode.LOGOUT, meta = jsonObj.meta)
                            }
                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                val a = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                Result.Error(type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = a, code = code.toString(), message = message)
                            }
                            else -> Result.Error(meta = jsonObj.meta, code = code.toString(), message = message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure decoding the error body, including an empty one, becomes -2.
                Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        }
    } catch (e: Exception) {
        val msg = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = msg)
    }
    emit(result)
}
