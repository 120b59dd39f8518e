/*
 * Requests profile data through repository.userService.getSelf with the caller's query parameters
 * and emits one Result into the collector. A 200 body has empty lists and objects turned into null
 * before it is read as RootData; a meta code of 503 gives a maintenance Error, otherwise the text
 * is decoded as MyProfileData. A non-200 response is handled from its error body: HTTP 521 means
 * maintenance, while meta code 401 means logout and 4016 or 4020 means a member of another
 * service, and anything else becomes a plain Error with a chosen message. Failures are returned as
 * Error values, code -2 when decoding fails.
 */
package market.repository

import app.errors.ErrorMessages.describeError
import app.model.ErrorCode
import app.model.Result
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.MyProfileData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger

suspend inline fun FlowCollector<Result<*>>.getUserSelf(
    repository: UserRepositoryImpl,
    params: HashMap<String, String>
) {
    // Early returns inside the labelled block supply the value, so emit runs once per call with
    // either a Success or an Error.
    this.emit(run result@{
        try {
            // Built on each call; ignoreUnknownKeys is what allows one body to be decoded as
            // RootData, MaintenanceResponse and MyProfileData in turn.
            val serializer: Json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                allowStructuredMapKeys = true
                prettyPrint = true
                useArrayPolymorphism = true
            }

            // params is copied into a read-only map with toMap before it is passed as the query
            // map.
            val response = repository.userService.getSelf(
                authorization = repository.getSessionTokenOrEmpty(),
                queryMap = params.toMap()
            )

            // main branch
            if (response.raw().code == 200) {
                try {
                    // If the body is null it is replaced by the text null, and the same checks and
                    // decodes still run on it.
                    var body = run { response.body() ?: "null" }
                    // Escape '[]' to "null"
                    try {
                        // Every occurrence outside strings is replaced, so empty lists and objects
                        // reach each decode as null.
                        if (body.contains("[]")) {
                            AppLogger.d("[] replace")
                            body = replaceOutsideStrings(body, "[]")
                        }
                        if (body.contains("{}")) {
                            AppLogger.d("{} replace")
                            body = replaceOutsideStrings(body, "{}")
                        }

                        val rootData = serializer.decodeFromString<RootData>(body)
                        // A missing meta gives code 0, so the profile decode below runs.
                        val code = rootData?.meta?.code ?: 0

                        // Maintenance
                        if (code == 503) {
                            AppLogger.w("서버 점검")
                            // The body is decoded a second time for maintenance, and only its data
                            // field is passed on.
                            val response = serializer.decodeFromString<MaintenanceResponse>(body)
                            return@result Error(
                                meta = rootData?.meta,
                                type = ErrorCode.MAINTENANCE,
                                data = response.data
                            )
                        }

                        // The profile is decoded from the same text that was already read as
                        // RootData.
                        Success(serializer.decodeFromString<MyProfileData>(body))
                    } catch (e: Exception) {
                        AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        Error(e, message = describeError(-2, null), code = (-2).toString())
                    }
                } catch (e: Exception) {
                    // Catches what escapes outside the inner try, e.g. a failure reading the body,
                    // with the same -2 result.
                    AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Error(e, message = describeError(-2, null), code = (-2).toString())
                }
            } else {
                // fail
                val bodyErr = response.errorBody()?.string() ?: ""

                try {
                    val rootData = serializer.decodeFromString<RootData>(bodyErr)

                    // HTTP 521 returns at once with the status as code and the whole maintenance
                    // response as data; other statuses use the meta code, or 0 without meta.
                    val code = if (response.raw().code == 521) {
                        val rootDataMaintenance =
                            serializer.decodeFromString<MaintenanceResponse>(bodyErr)

                        return@result Error(
                            meta = rootData.meta,
                            code = response.raw().code.toString(),
                            data = rootDataMaintenance,
                            message = rootData.meta?.message
                        )
                    } else rootData.meta?.code ?: 0

                    // A present detail makes the server's message preferred over
                    // describeError(code, description); otherwise describeError always builds the
                    // text from the message or, failing that, the description.
                    val msg = if (rootData.meta?.detail != null) {
                        rootData.meta.message ?: describeError(code, rootData.meta.description)
                    } else {
                        describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                    }

                    // Checks the meta code, not the HTTP status, and returns a logout Error that
                    // carries only meta.
                    if (code == 401) {
                        AppLogger.w("키 만료")
                        return@result Error(
                            meta = rootData?.meta,
                            type = ErrorCode.LOGOUT
                        )
                    }

                    // The error body is decoded once more to attach AnotherServiceMemberResponse
                    // as data; meta is not passed here.
                    if (code == 4016 || code == 4020) {
                        AppLogger.w("다른 서비스 가입자")
                        val responseData = serializer.decodeFromString<AnotherServiceMemberResponse>(bodyErr)
                        return@result Error(
                            data = responseData,
                            code = code.toString(),
                            message = msg,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }

                    // Fallback for every other code: meta, the code as text and the chosen
                    // message.
                    Error(
                        meta = rootData?.meta,
                        code = code.toString(),
                        message = msg,
                    )
                } catch (e: Exception) {
                    Error(e, message = describeError(-2, null), code = (-2).toString())
                }
            }
        } catch (e: Exception) {
            // Covers failures while building the serializer or making the call; the message comes
            // from describeError(0, null) and no code is given.
            val message = describeError(0, null)
            e.printStackTrace()
            Error(e, message = message)
        }
    })
}
