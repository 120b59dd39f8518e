/*
 * Sends a find-password request by phone through the repository's user service and turns the HTTP
 * reply into a single Result. Non-200 replies are decoded from the error body as RootData, then
 * sorted by status and meta code into maintenance, logout, another-service-member or generic
 * errors. A 200 reply is first checked for a meta code of 503 and is only then decoded as
 * FindUserData. Any decoding failure becomes code "-2", and any other exception becomes an error
 * with no code.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.FindUserData

/**
 * Each collection of the returned flow sends one find-password request and emits exactly one
 * Result.
 */
internal class FindPasswordFlow(
    private val repository: UserRepositoryImpl,
    private val requestBody: JsonObject,
) {
    /**
     * The Json instance is built inside the flow block, so each collection makes its own and
     * nothing is shared between collections.
     */
    operator fun invoke(): Flow<Result<FindUserData>> = flow {
        // Here `this` is the JsonBuilder, which UserJsonSettings configures in place.
        val json = Json { UserJsonSettings(this) }
        emit(fetch(json))
    }

    private suspend fun fetch(json: Json): Result<FindUserData> {
        return try {
            // Exceptions from getSessionToken, from this call, or from reading the error body
            // below are not caught by the inner blocks and end in the outer catch.
            val response = repository.userService.findPasswordByPhone(repository.getSessionToken(), requestBody)
            // Only a status of exactly 200 takes the success path; any other status, including
            // other 2xx codes, goes to the error branch.
            val code = response.raw().code

            if (code != 200) {
                // A missing error body becomes an empty string, which fails to decode as RootData
                // and so ends as "-2".
                val errorStr = response.errorBody()?.string() ?: ""

                // This `return` leaves fetch with the value of the inner try, so the else branch
                // runs only for status 200.
                return try {
                    // The body is decoded as RootData before the status is checked, so a 521
                    // whose body is not an RootData also ends as -2.
                    val base = json.decodeFromString<RootData>(errorStr)

                    when (code) {
                        521 -> {
                            // The same body is decoded a second time; if it is not a valid
                            // MaintenanceResponse, the result is "-2" even though RootData
                            // decoded.
                            val sdto = json.decodeFromString<MaintenanceResponse>(errorStr)
                            Result.Error(
                                code = "521",
                                message = base.meta?.message,
                                data = sdto,
                                meta = base.meta
                            )

                        }
                        else -> {
                            // A missing meta or meta code gives 0, which reaches the generic
                            // branch and yields code "0".
                            val errorCode = base.meta?.code ?: 0
                            val errorMsg: String?
                            if (base.meta?.detail != null) {
                                // When detail is present, the server message is used as it is, and
                                // describeError is called with the description only if that
                                // message is null.
                                errorMsg = base.meta?.message ?: ErrorMessages.describeError(errorCode, base.meta?.description)
                            }else {
                                // Without detail, describeError always runs; for example, meta
                                // code 4001 with message "x" gives describeError(4001, "x").
                                errorMsg = ErrorMessages.describeError(errorCode, base.meta?.message ?: base.meta?.description)
                            }

                            when(errorCode  ) {
                                401 -> {
                                    AppLogger.error("키 만료")
                                    // The LOGOUT result carries only type and meta, with no code
                                    // or message.
                                    Result.Error(type = ErrorCode.LOGOUT, meta = base.meta)
                                }
                                4016,4020 -> {
                                    AppLogger.error("다른 서비스 가입자")
                                    // If this second decode fails, the catch below turns the reply
                                    // into "-2".
                                    val sdto = json.decodeFromString<AnotherServiceMemberResponse>(errorStr)
                                    Result.Error(code = errorCode.toString(), message = errorMsg, data = sdto, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                                }
                                else -> {
                                    Result.Error(code = errorCode.toString(), message = errorMsg, meta = base.meta)
                                }
                            }
                        }
                    }
                } catch (serializationError: Exception) {
                    // Decoding errors on the non-200 path are returned without being logged.
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        exception = serializationError
                    )
                }
            } else {
                try {
                    // If the body is not a String, this cast throws and the reply ends as "-2".
                    var responseJson = response.body() as String?
                    if (responseJson == null) {
                        responseJson = "null"
                    }
                    // Empty arrays and objects are decoded as null
                    if (responseJson.contains("[]")) {
                        AppLogger.debug("[] replace")
                        responseJson = responseJson.replace("[]", "null")
                    }
                    if (responseJson.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseJson = responseJson.replace("{}", "null")
                    }
                    // A 200 body may still carry an error. ignoreUnknownKeys lets a normal payload
                    // decode as RootData too.
                    val error = json.decodeFromString<RootData>(responseJson)

                    // A meta code of 503 in a 200 reply means maintenance; any other code, or no
                    // meta at all, falls through to the payload decode.
                    when (error.meta?.code) {
                        503 -> {
                            AppLogger.error("서버 점검")
                            // Unlike the 521 branch, only the data field of MaintenanceResponse is
                            // kept here.
                            Result.Error(
                                type = ErrorCode.MAINTENANCE,
                                meta = error.meta,
                                data = json.decodeFromString<MaintenanceResponse>(responseJson).data
                            )
                        }
                        else -> {
                            Result.Success(json.decodeFromString<FindUserData>(responseJson))
                        }
                    }

                } catch (serializationError: Exception) {
                    // Only the 200 path logs the decoding exception before returning "-2".
                    AppLogger.logException(
                        serializationError,
                        "safeApiCallFlowSerialize JSON Error : ${serializationError.message}",
                        serializationError
                    )
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        exception = serializationError,
                    )
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Transport and other failures carry only the exception and describeError(0, null);
            // code and type are left unset.
            Result.Error(exception = exception, message = ErrorMessages.describeError(0, null))
        }
    }

    /**
     * ignoreUnknownKeys lets RootData and the payload types all decode from the same body.
     * coerceInputValues replaces invalid or null values with defaults, and isLenient accepts
     * loosely quoted input. encodeDefaults and prettyPrint affect only encoding, which fetch never
     * does.
     */
    object UserJsonSettings : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.encodeDefaults = true
            builder.coerceInputValues = true
            builder.prettyPrint = true
        }
    }
}
