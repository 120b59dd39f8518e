/*
 * Makes one device-list request through the repository's userApi and emits exactly one Result to
 * the collector. invoke wraps request so that anything request throws still becomes a
 * Result.Error. request splits on the HTTP status: it decodes error bodies into maintenance,
 * logout, other-service-member or generic errors, and decodes successful bodies into GcmIdListData
 * after a maintenance check.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.RootData
import brandi.response.GcmIdListData

/**
 * Fetches the device list once and turns every outcome, including decode and transport failures,
 * into a single Result.
 */
internal class SelfDevicesContinuation(
    private val repository: LocalRemoteRepositoryImpl
) {

    /**
     * Only what request lets escape (the network call, reading the raw response) lands here, as a
     * code-less error with describeError(0, null). The emit sits after the try, so the collector
     * receives one value either way.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<GcmIdListData>>) {
        val result: Result<GcmIdListData> = try {
            request()
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }
        collector.emit(result)
    }

    /**
     * Every decode step returns its own Result. The Json is lenient, ignores unknown keys and
     * coerces unusable values, so extra or mistyped server fields do not by themselves fail a
     * decode.
     */
    private suspend fun request(): Result<GcmIdListData> {
        val json: Json = Json {
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        val userApi = repository.userApi


        val response = userApi.getDevices(repository.getSessionTokenOrEmpty())

        val httpResponseCode = response.raw().code

        if (httpResponseCode != 200) {
            val errorBody = response.errorBody()?.string() ?: ""
            try {
                val errorServerResponse = json.decodeFromString<RootData>(errorBody)

                // 점검 사항 체크
                if (httpResponseCode == 521) {
                    // HTTP 521 is checked before any meta code. The same body is decoded again,
                    // and the whole MaintenanceResponse is returned as data with code "521" and no
                    // ErrorCode type.
                    val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(errorBody)

                    return Result.Error(
                        meta = errorServerResponse.meta,
                        code = "521",
                        message = errorServerResponse.meta?.message,
                        data = maintenanceResponse
                    )
                }
                val errorCode = errorServerResponse.meta?.code ?: 0;

                // When meta has a detail, the meta message wins and describeError is used only if
                // it is absent. Otherwise describeError always builds the text. Example: code 400
                // with detail and message "m" gives "m"; without detail it gives
                // describeError(400, "m").
                val errorMessage = if (errorServerResponse.meta?.detail != null) {
                    errorServerResponse.meta.message ?: ErrorMessages.describeError(
                        errorCode,
                        errorServerResponse.meta.description
                    )
                } else {
                    ErrorMessages.describeError(
                        errorCode,
                        errorServerResponse.meta?.message ?: errorServerResponse.meta?.description
                    )
                }

                // This tests the meta code, not the HTTP status, and returns LOGOUT with meta
                // only; errorMessage is not passed on.
                if (errorCode == 401) {
                    AppLogger.warn("키 만료")
                    return Result.Error(
                        meta = errorServerResponse.meta,
                        type = ErrorCode.LOGOUT
                    )
                } else if (errorCode == 4016 || errorCode == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    val anotherServiceMembers =
                        json.decodeFromString<AnotherServiceMemberResponse>(errorBody)

                    return Result.Error(
                        code = errorCode.toString(),
                        message = errorMessage,
                        data = anotherServiceMembers,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                }
                return Result.Error(
                    meta = errorServerResponse.meta,
                    code = errorCode.toString(),
                    message = errorMessage
                )
            } catch (e: Exception) {
                return Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }

        try {
            var originBody = response.body() ?: "null"

            // Empty arrays and objects are decoded as null
            if (originBody.contains("[]", false)) {
                AppLogger.debug("[] replace")
                // Every occurrence in the raw text is replaced, so {"items":[]} is decoded as
                // {"items":null}.
                originBody = originBody.replace("[]", "null")
            }

            if (originBody.contains("{}", false)) {
                AppLogger.debug("{} replace")
                originBody = originBody.replace("{}", "null")
            }


            val rootData: RootData? = json.decodeFromString<RootData>(originBody)

            val code = rootData?.meta?.code ?: 0

            // A meta code of 503 inside an HTTP 200 reply yields MAINTENANCE with the maintenance
            // data field but no code or message. Any other meta code, including a missing one
            // counted as 0, goes on to Success.
            if (code == 503) {
                AppLogger.warn("서버 점검")

                return Result.Error(
                    meta = rootData?.meta,
                    data = json.decodeFromString<MaintenanceResponse>(originBody).data,
                    type = ErrorCode.MAINTENANCE
                )
            }

            val dataModel = json.decodeFromString<GcmIdListData>(originBody)

            return Result.Success(dataModel)
        } catch (e: Exception) {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(
                exception = e,
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }

}
