/*
 * Runs one find-password verification request and turns the HTTP response into a single Result
 * sent to a FlowCollector. invoke gets the user service and session token from the repository and
 * posts the stored request body. It then branches first on the HTTP status (200, 521, anything
 * else) and then on the meta code inside the decoded body, mapping each case to Result.Success or
 * a typed Result.Error. A decode failure inside a branch becomes a code -2 error. Any other
 * exception becomes a generic error built from describeError(0, null).
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger

/**
 * UserRepositoryImpl.postUsersFindPasswordVerification 의 flow 본문
 */
internal class FindPasswordVerificationCoroutine(
    private val repository: UserRepositoryImpl,
    private val requestBody: JsonObject,
) {
    /**
     * Returns after exactly one emit; if the downstream collector throws during that emit, the
     * exception reaches the caller rather than being turned into a Result.
     */
    suspend fun invoke(collector: FlowCollector<Result<FindUserData>>) {
        // A new Json is built on every call. ignoreUnknownKeys lets the same text decode as
        // RootData, MaintenanceResponse and FindUserData, each reading only its own fields.
        // coerceInputValues lets the nulls made by the replacements below fall back to defaults on
        // non-nullable fields that have them.
        val json = Json {
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
        // 결과는 한 번만, try 밖에서 emit 한다
        val result: Result<FindUserData> = try {
            val service = repository.userService
            // A failure from getSessionToken or the network call is not caught by any inner try,
            // so it ends in the outer catch with no code.
            val token = repository.getSessionToken()
            val resp = service.verifyFindPassword(
                token, requestBody
            )
            // Branches on the HTTP status code; the meta code inside the body is checked
            // separately in each branch.
            when (resp.code()) {
                200 -> {
                    try {
                        // A missing body becomes the text null, which then goes through the same
                        // decode and, on failure, the catch below.
                        var returnString = resp.body() ?: "null"
                        // The replacement is plain text over the whole body, not over parsed JSON:
                        // {"list":[],"obj":{}} becomes {"list":null,"obj":null} after both steps.
                        if (returnString.contains("[]")) {
                            AppLogger.debug("[] replace")
                            returnString = returnString.replace(oldValue = "[]", newValue = "null")
                        }
                        if (returnString.contains("{}")) {
                            AppLogger.debug("{} replace")
                            returnString = returnString.replace(oldValue = "{}", newValue = "null")
                        }

                        // RootData is decoded only to read meta; the branch below decodes the same
                        // text again into its own type.
                        val rd = json.decodeFromString(RootData.serializer(), returnString)
                        val retCd = run {
                            // A body without meta gives 0, which falls to the else branch and is
                            // decoded as a success.
                            val code = rd.meta?.code ?: 0
                            code
                        }

                        when (retCd) {
                            // A meta code of 503 inside an HTTP 200 counts as maintenance; only
                            // the inner data of MaintenanceResponse is passed, and no code string
                            // is set.
                            503 -> {
                                AppLogger.error("서버 점검")
                                val data = json.decodeFromString(
                                    MaintenanceResponse.serializer(),
                                    returnString
                                )
                                val ed = rd.meta?.let { meta ->
                                    meta
                                }
                                Result.Error(
                                    data = data.data,  // maintenance
                                    meta = ed,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }
                            else -> {
                                // Every meta code other than 503, such as 0 or 400, yields
                                // Result.Success if the text decodes as FindUserData.
                                val retData = json.decodeFromString<FindUserData>(returnString)
                                Result.Success(
                                    data = retData,
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Catches a failure from any of the three decodes above, including the
                        // maintenance decode.
                        AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                        // -2: 응답 파싱 실패
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }
                // Unlike the meta-503 case, this passes the whole MaintenanceResponse, the fixed
                // code "521" and the meta message.
                521 -> {
                    // 서버 점검 가이드
                    var returnString = resp.errorBody()?.string() ?: ""
                    try {
                        val rd = json.decodeFromString(RootData.serializer(), returnString)
                        val maintenanceData = json.decodeFromString(
                            MaintenanceResponse.serializer(),
                            returnString
                        )
                        val ed = rd.meta?.let { meta ->
                            meta
                        }
                        Result.Error(
                            data = maintenanceData,
                            meta = ed,
                            code = "521",
                            message = ed?.message
                        )
                    } catch (e: Exception) {
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }
                else -> {
                    // Handles every status other than 200 and 521, for example 400, 401 or 500,
                    // using the error body.
                    val returnString = resp.errorBody()?.string() ?: ""
                    try{
                        val rd = json.decodeFromString(RootData.serializer(), returnString)
                        val meta = rd.meta
                        val code = meta?.code ?: 0
                        // When detail is present, meta.message wins. Otherwise describeError gets
                        // message, or description if there is no message. Example:
                        // {code:400,message:"x",detail:null} gives describeError(400,"x").
                        val message = if (meta?.detail != null) {
                            meta.message ?: ErrorMessages.describeError(code, meta.description)
                        } else {
                            ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                        }

                        // Tests the meta code from the body, not the HTTP status. The LOGOUT error
                        // carries only meta, with no code or message.
                        if(code == 401) { //Token 만료
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = rd.meta,
                                type = ErrorCode.LOGOUT
                            )
                        }
                        else if( (code == 4016) ||
                            (code == 4020) ) {
                            // Needs a second decode as AnotherServiceMemberResponse; if that
                            // fails, the whole case becomes the -2 error below.
                            AppLogger.error("다른 서비스 가입자")
                            val data = json.decodeFromString(
                                AnotherServiceMemberResponse.serializer(),
                                returnString
                            )
                            Result.Error(
                                code = code.toString(),
                                message = message,
                                data = data,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }
                        else {
                            // 기타 오류
                            Result.Error(
                                meta = rd.meta,
                                code = code.toString(),
                                message = message
                            )
                        }
                    } catch (e: Exception) {
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Reached for exceptions outside the inner tries; the Result gets an exception and
            // message but no code.
            val msg = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = msg
            )
        }
        // The only emit, made after result is fully built.
        collector.emit(result)
    }
}
