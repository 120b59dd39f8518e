/*
 * Loads the signup and login texts through the user API using the session token, or an empty
 * token, and emits exactly one Result into the collector. The work runs in three stages: run, then
 * parseResponse, then parseError or parseBody. A non-200 status is decoded as an error
 * description. A 200 body is cleaned and checked for a maintenance code before it is decoded as
 * SignupLoginTextData. Exceptions are caught at each stage and turned into Result.Error, so run
 * itself does not throw a parsing error.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.RootData
import brandi.response.SignupLoginTextData
import retrofit2.Response

class SignupLoginTextsFetch(private val repository: LocalRemoteRepositoryImpl) {

    suspend fun run(collector: FlowCollector<Result<Any?>>) {
        val ret = try {
            // A lenient, key-tolerant Json built per call; the same instance is used by every
            // decode below.
            val json = Json {
                encodeDefaults = true
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            // No query parameters are sent; getSessionTokenOrEmpty supplies the token.
            val response = repository.userApi.getText(repository.getSessionTokenOrEmpty())

            parseResponse(response, json)
        } catch (e: Exception) {
            // Covers exceptions from the request or Json setup; parse failures are already turned
            // into results deeper down.
            Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
                .also { e.printStackTrace() }
        }
        // Emitted once per run, whatever the outcome.
        collector.emit(ret)
    }

    private fun parseResponse(response: Response<String>, json: Json): Result<Any?> {
        val code = response.code()
        if (code != 200) {
            val errStr = response.errorBody()?.string().orEmpty()
            return try {
                // If the error body is not valid RootData JSON, the catch returns code "-2"
                // instead.
                parseError(errStr, code, json)
            } catch (e: Exception) {
                Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        }

        val body = try { response.body() ?: "null" } catch (e: Exception) {
            return logParseFailure(e)
        }

        return try {
            parseBody(body, json)
        } catch (e: Exception) {
            logParseFailure(e)
        }
    }

    private fun parseError(errStr: String, code: Int, json: Json): Result.Error {
        val rootData = json.decodeFromString<RootData>(errStr)
        // The HTTP status decides the maintenance case here, while 401, 4016 and 4020 below are
        // read from meta.code, defaulting to 0 when meta is absent.
        if (code == 521) {
            val errorData = json.decodeFromString<MaintenanceResponse>(errStr)
            return Result.Error(meta = rootData.meta, code = "521", message = rootData.meta?.message, data = errorData)
        }

        // 상태값에 대한 처리
        val errorCode = rootData.meta?.code ?: 0
        val errorMessage = when {
            // For example, with code 4020, detail set and message null, the text comes from
            // describeError(4020, description).
            rootData.meta?.detail != null -> rootData.meta?.message ?: ErrorMessages.describeError(errorCode, rootData.meta?.description)
            else -> ErrorMessages.describeError(errorCode, rootData.meta?.message ?: rootData.meta?.description)
        }
        when (errorCode) {
            401 -> {
                AppLogger.w("키 만료")
                return Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
            }
            // 다른 서비스 가입자
            4016, 4020 -> {
                AppLogger.w("다른 서비스 가입자")
                // The full error body is decoded again as AnotherServiceMemberResponse and
                // attached as data with ANOTHER_SERVICE_MEMBER.
                val errorData = json.decodeFromString<AnotherServiceMemberResponse>(errStr)
                return Result.Error(code = errorCode.toString(), message = errorMessage, data = errorData, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
            }
        }
        return Result.Error(meta = rootData.meta, code = errorCode.toString(), message = errorMessage)
    }

    private fun parseBody(jsonStr: String, json: Json): Result<SignupLoginTextData?> {
        // 00] 학습한 [] 에러
        var cleanedJson = jsonStr
        // Empty arrays and objects anywhere in the text become null; "[]" is replaced before "{}".
        if (cleanedJson.contains("[]")) {
            AppLogger.d("[] replace")
            cleanedJson = cleanedJson.replace("[]", "null")
        }
        if (cleanedJson.contains("{}")) {
            AppLogger.d("{} replace")
            cleanedJson = cleanedJson.replace("{}", "null")
        }
        // 01] 메타정보를 먼저 읽어서, 에러여부를 최초 체크한다.
        val rootData = json.decodeFromString<RootData>(cleanedJson)
        val errorCode = rootData.meta?.code ?: 0
        // 02] 점검
        if (errorCode == 503) {
            AppLogger.w("서버 점검")
            val last = json.decodeFromString<MaintenanceResponse>(cleanedJson)
            return Result.Error(
                meta = rootData.meta, type = ErrorCode.MAINTENANCE,
                data = last.data
            )
        }

        // 80] 최종 데이터 파싱
        val responseData = json.decodeFromString<SignupLoginTextData>(cleanedJson)
        return Result.Success(responseData)
    }

    private fun logParseFailure(e: Exception): Result.Error {
        AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        return Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
    }
}
