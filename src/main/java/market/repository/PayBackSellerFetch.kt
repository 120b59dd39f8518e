/*
 * Fetches one seller's information through repository.sellerBookmarkApi and emits exactly one
 * Result into the calling flow. A 200 response is cleaned and decoded as RootData to read
 * meta.code. It is then decoded again, either as a maintenance payload or as PbSellerInfoData. Any
 * other status has its error body decoded as RootData and mapped to typed errors by HTTP status
 * and meta code. Every exception, whether from the call or from decoding, becomes a Result.Error,
 * so the collector never sees this function throw.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.PbSellerInfoData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Result<PbSellerInfoData?>>.payBackSellerFetch(
    repository: PayBackRepositoryImpl,
    sellerId: String
) {
    // The result is built first and emitted once, outside the try, so downstream failures are not caught here
    val result: Result<PbSellerInfoData?> = try {
        // Built on each call. ignoreUnknownKeys lets the same body be read both as RootData and as
        // the typed payload. coerceInputValues replaces nulls in non-nullable fields that have
        // defaults with those defaults.
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
            explicitNulls = true
        }
        val response = repository.sellerBookmarkApi.getSellerById(
            token = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
            memberNo = repository.getMemberNo(),
            adid = PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository),
            sellerId = sellerId,
        )
        // Branching uses the HTTP status of the raw response, not meta.code; meta.code is checked
        // separately inside each branch.
        val responseCode = response.raw().code
        if (responseCode == 200) {
            try {
                var body = response.body() ?: "null"
                // Every occurrence anywhere in the text is replaced, not only top-level ones, so
                // {"items":[],"meta":{}} becomes {"items":null,"meta":null} before decoding.
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }
                val rootData = json.decodeFromString(RootData.serializer(), body)
                val code = rootData.meta?.code ?: 0
                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
                    // Only maintenance.data is passed on here, whereas the 521 branch below passes
                    // the whole MaintenanceResponse.
                    Result.Error(type = ErrorCode.MAINTENANCE, meta = rootData.meta, data = maintenance.data)
                } else {
                    val bizJson = json.decodeFromString<PbSellerInfoData?>(body)
                    Result.Success(bizJson)
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val errorMessage = ErrorMessages.describeError(-2, null)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = errorMessage
                )
            }
        } else {
            // An absent error body becomes an empty string, which fails the RootData decode and
            // yields the "-2" error from the catch below.
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                val rootData = json.decodeFromString(RootData.serializer(), errorBody)
                when (responseCode) {
                    521 -> {
                        val all = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        Result.Error(meta = rootData.meta, code = "521", message = rootData.meta?.message, data = all)
                    }
                    else -> {
                        val code = rootData.meta?.code ?: 0
                        val reason = rootData.meta?.detail
                        // When meta.detail is present, meta.message is used verbatim if set,
                        // otherwise describeError(code, description). Without detail,
                        // describeError formats the code with meta.message or, failing that,
                        // meta.description. For example, detail="x" and message="m" give "m",
                        // while detail=null, message="m" and code=4001 give describeError(4001,
                        // "m").
                        val message = if (reason != null) { rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description) } else { ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description) }
                        when (code) {
                            401 -> {
                                AppLogger.error("키 만료")
                                Result.Error(type = ErrorCode.LOGOUT, meta = rootData.meta)
                            }
                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                val a = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                Result.Error(type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = a, code = code.toString(), message = message)
                            }
                            else -> Result.Error(meta = rootData.meta, code = code.toString(), message = message)
                        }
                    }
                }
            } catch (e: Exception) {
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
