/*
 * Looks up a user by email through the repository's user API and turns the HTTP reply into one
 * Result of AuthDuplicateData. It takes the same route as the find-password request: non-200
 * bodies are decoded as RootData and mapped by status and meta code, while a 200 body is checked
 * for a meta code of 503 before the payload is decoded. Decoding failures give code "-2", and
 * other exceptions give an error with no code.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.AuthDuplicateData
import app.util2.HmacSigner

/**
 * Holds the repository and the email address, and invoke returns a cold flow that runs fetch once
 * per collection.
 */
internal class MembersEmailFlow(
    private val repository: LocalRemoteRepositoryImpl,
    private val email: String,
) {
    /**
     * Each collection sends one lookup by email and emits exactly one Result.
     */
    operator fun invoke(): Flow<Result<AuthDuplicateData>> = flow {
        // A fresh Json, configured by LoginJsonSettings, is built on every collection.
        val json = Json { LoginJsonSettings(this) }
        emit(fetch(json))
    }

    private suspend fun fetch(json: Json): Result<AuthDuplicateData> {
        return try {
            // HmacSigner.sign() runs again on each collection, so each request is signed at the
            // time it is sent.
            val response = repository.userApi.getUserByEmail(HmacSigner.sign(), email)
            val code = response.raw().code

            // Any status other than exactly 200 is treated as an error reply.
            if (code != 200) {
                // An absent error body becomes an empty string, which cannot decode and gives
                // "-2".
                val errorStr = response.errorBody()?.string() ?: ""

                // Returning the inner try's value leaves fetch here, so the success branch below
                // is reached only on 200.
                return try {
                    // RootData is decoded before the status is checked, so an undecodable 521
                    // body also gives -2.
                    val base = json.decodeFromString<RootData>(errorStr)

                    when (code) {
                        521 -> {
                            // A 521 body that is valid RootData but not a valid
                            // MaintenanceResponse still ends in the "-2" catch.
                            val sdto = json.decodeFromString<MaintenanceResponse>(errorStr)
                            Result.Error(
                                code = "521",
                                message = base.meta?.message,
                                data = sdto,
                                meta = base.meta
                            )

                        }
                        else -> {
                            // Without meta or its code, errorCode is 0 and the generic branch
                            // reports code "0".
                            val errorCode = base.meta?.code ?: 0
                            val errorMsg: String?
                            if (base.meta?.detail != null) {
                                // With detail set, the server message wins, and describeError with
                                // the description is only the fallback.
                                errorMsg = base.meta?.message ?: ErrorMessages.describeError(errorCode, base.meta?.description)
                            }else {
                                // Without detail, describeError receives the message, or the
                                // description if the message is null.
                                errorMsg = ErrorMessages.describeError(errorCode, base.meta?.message ?: base.meta?.description)
                            }

                            when(errorCode  ) {
                                401 -> {
                                    AppLogger.error("키 만료")
                                    // Only type and meta are set for LOGOUT.
                                    Result.Error(type = ErrorCode.LOGOUT, meta = base.meta)
                                }
                                4016,4020 -> {
                                    AppLogger.error("다른 서비스 가입자")
                                    // Codes 4016 and 4020 re-decode the body; a failure here gives
                                    // "-2".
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
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        exception = serializationError
                    )
                }
            } else {
                try {
                    // A non-String body makes the cast throw, which is caught below as "-2".
                    var responseJson = response.body() as String?
                    if (responseJson == null) {
                        responseJson = "null"
                    }
                    // Empty arrays and objects are decoded as null
                    if (responseJson.contains("[]")) {
                        AppLogger.debug("[] replace")
                        // For example, "items":[] becomes "items":null before decoding.
                        responseJson = responseJson.replace("[]", "null")
                    }
                    if (responseJson.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseJson = responseJson.replace("{}", "null")
                    }
                    // With ignoreUnknownKeys, a normal AuthDuplicateData body also decodes as
                    // RootData, so this step only reads meta.
                    val error = json.decodeFromString<RootData>(responseJson)

                    // Only a meta code of 503 is treated as maintenance in a 200 reply.
                    when (error.meta?.code) {
                        503 -> {
                            AppLogger.error("서버 점검")
                            Result.Error(
                                type = ErrorCode.MAINTENANCE,
                                meta = error.meta,
                                data = json.decodeFromString<MaintenanceResponse>(responseJson).data
                            )
                        }
                        else -> {
                            // If the payload does not fit AuthDuplicateData, the catch below logs
                            // it and returns "-2".
                            Result.Success(json.decodeFromString<AuthDuplicateData>(responseJson))
                        }
                    }

                } catch (serializationError: Exception) {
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
            // Errors not caused by decoding carry the exception and describeError(0, null), with
            // no code.
            Result.Error(exception = exception, message = ErrorMessages.describeError(0, null))
        }
    }

    /**
     * The settings match the find-password request's settings. Only the decoding options matter
     * here, because this class only decodes.
     */
    object LoginJsonSettings : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.encodeDefaults = true
            builder.coerceInputValues = true
            builder.prettyPrint = true
        }
    }
}
