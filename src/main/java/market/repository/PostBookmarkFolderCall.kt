/*
 * Sends a request that creates a bookmark folder with the given name, then emits one Result to the
 * collector. invoke builds a JSON body holding only "name" and calls createBookmarkFolder with the
 * session id. It routes the reply by HTTP status: 200 goes to handleSuccessResponse and any other
 * status goes to handleFailureResponse, and both decode with the same lenient Json. A decode
 * failure on the success path becomes a "-2" error. Any exception from the call itself becomes an
 * unknown error.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.RootData
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.FolderEditorData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

internal class PostBookmarkFolderCall(
    private val name: String,
    private val repository: ShopApi,
) {
    /**
     * The try is the argument of emit, so network or decode exceptions reach the collector as a
     * Result.Error rather than being thrown.
     */
    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val body = JsonObject().apply {
            addProperty("name", name)
        }
        collector.emit(
            try {
                val json = createJson()
                val response = repository.shopApi.createBookmarkFolder(repository.sessionId, body)
                handleResponse(json, response)
            } catch (e: Exception) {
                handleUnknownError(e)
            }
        )
    }

    /**
     * ignoreUnknownKeys lets the same text decode into RootData and then into a narrower or wider
     * type, each reading only its own fields.
     */
    private fun createJson() = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        prettyPrint = true
    }
}

private fun  handleResponse(json: Json, response: Response<String>): Result<*> {
    // Only exactly 200 counts as success, so a 201 or 204 takes the failure path.
    return if (response.raw().code != 200) {
        handleFailureResponse(json, response)
    } else {
        handleSuccessResponse(json, response)
    }
}

/**
 * The body is decoded at least twice: first as RootData to inspect meta, then as either
 * MaintenanceResponse or FolderEditorData.
 */
private fun  handleSuccessResponse(json: Json, response: Response<String>): Result<*> {
    return try {
        // A missing body becomes the text "null", which is passed to the decoding step; any
        // exception there goes to handleJsonError.
        var jsonString = response.body() ?: "null"
        // 빈 배열과 빈 객체는 null 로 바꿔서 파싱
        if (jsonString.contains("[]")) {
            AppLogger.d("[] replace")
            jsonString = jsonString.replace("[]", "null")
        }
        if (jsonString.contains("{}")) {
            AppLogger.d("{} replace")
            jsonString = jsonString.replace("{}", "null")
        }
        // meta 체크를 위한 추가 파싱
        val parsed = json.decodeFromString<RootData>(jsonString)
        // A meta code of 503 inside an HTTP 200 reply is treated as maintenance, and the error
        // carries maintenance.data.
        if (parsed.meta?.code == 503) {
            AppLogger.e("서버 점검")
            val maintenance = json.decodeFromString<MaintenanceResponse>(jsonString)
            Result.Error(
                type = ErrorCode.MAINTENANCE,
                meta = parsed.meta,
                data = maintenance.data
            )
        } else {
            Result.Success(json.decodeFromString<FolderEditorData>(jsonString))
        }
    } catch (e: Exception) {
        handleJsonError(e)
    }
}

private fun  handleFailureResponse(json: Json, response: Response<String>): Result<*> {
    val code = response.raw().code
    // The error body is read once and reused for every decode below.
    val errorJson = response.errorBody()?.string().orEmpty()
    
    return try {
        val parsed = json.decodeFromString<RootData>(errorJson)
        val meta = parsed.meta

        // This test uses the HTTP status, not meta.code. Here data is the whole
        // MaintenanceResponse.
        if (code == 521) {
            val maintenance = json.decodeFromString<MaintenanceResponse>(errorJson)
            Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenance)

        } else {
            val postCode = meta?.code ?: 0
            // Example: meta with code 400, message "X" and no detail gives describeError(400,
            // "X"). With a detail present, "X" is used as it is.
            val message = if (meta?.detail != null) {
                meta.message ?: ErrorMessages.describeError(postCode, meta.description)
            } else {
                ErrorMessages.describeError(postCode, meta?.message ?: meta?.description)
            }

            when (postCode) {
                // This 401 is the meta code, not the HTTP status, and the result has no message.
                401 -> {
                    AppLogger.e("키 만료")
                    Result.Error(type = ErrorCode.LOGOUT, meta = meta)
                }

                4016,
                4020 -> {
                    AppLogger.e("다른 서비스 가입자")
                    val data = json.decodeFromString<AnotherServiceMemberResponse>(errorJson)
                    Result.Error(
                        code = postCode.toString(),
                        message = message,
                        data = data,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                }

                else -> Result.Error(
                    code = postCode.toString(),
                    message = message,
                    meta = meta
                )
            }
        }
    } catch (e: Exception) {
        // Unparsable error text, on any branch above, ends here without logging.
        Result.Error(
            exception = e,
            code = "-2",
            message = ErrorMessages.describeError(-2, null)
        )
    }
}

private fun handleJsonError(e: Exception): Result.Error {
    AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
    return Result.Error(
        exception = e,
        code = "-2",
        message = ErrorMessages.describeError(-2, null)
    )
}

/**
 * No code is set, so Result.Error keeps whatever default it has for code.
 */
private fun handleUnknownError(e: Exception): Result.Error {
    val message = ErrorMessages.describeError(0, null)
    e.printStackTrace()
    return Result.Error(
        exception = e,
        message = message
    )
}
