/*
 * Fetches one bookmark folder's products and turns the HTTP reply into a single Result emitted by
 * a cold flow, so each collection repeats the request. A 200 body is normalised, decoded as
 * RootData to read meta.code, then decoded again as maintenance data or as
 * ProductBookMarkListData. Non-200 replies are decoded from the error body and mapped by HTTP
 * status and meta code to maintenance, logout, another-service-member or generic errors. Decode
 * failures become code "-2".
 */
package market.repository

import app.errors.ErrorMessages
import app.model.dto.AnotherServiceMemberResponse
import app.model.ErrorCode
import app.model.dto.MaintenanceResponse
import app.model.RootData
import app.model.Result
import logging.AppLogger
import brandi.response.ProductBookMarkListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal fun ShopApi.getBookmarkProductInFolder(
    folderId: String,
    params: HashMap<String, String>
): Flow<Result<Any>> = flow {
    // Only the decoding options matter here. ignoreUnknownKeys lets one body decode as both
    // RootData and a fuller type, and coerceInputValues lets a null produced by the replacements
    // below fall back to a property default. encodeDefaults and prettyPrint affect only encoding,
    // which never happens here.
    val json = Json {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    // This catches failures of the request itself and of reading the error body. Decoding failures
    // are caught by the inner tries and get code "-2" instead.
    val result = try {
        val call = bookmarkApi.getBookmarkFolder(sessionId, folderId, params)
        when (call.code()) {
            200 -> {
                try {
                    // A missing body becomes the text "null", which cannot decode into the
                    // non-null RootData and so ends in the "-2" branch.
                    var response = call.body() ?: "null"

                    // Every "[]" in the text is replaced, not only top-level ones: {"list":[]}
                    // becomes {"list":null}. The "{}" pass then runs on the already changed text.
                    if (response.contains("[]")) {
                        AppLogger.d("[] replace")
                        response = response.replace("[]", "null")
                    }

                    if (response.contains("{}")) {
                        AppLogger.d("{} replace")
                        response = response.replace("{}", "null")
                    }

                    val rootData = json.decodeFromString<RootData>(response)

                    // A missing meta or code counts as 0 and is treated as success. In a 200
                    // reply, maintenance is signalled only by meta code 503.
                    when (rootData.meta?.code ?: 0) {
                        503 -> {
                            AppLogger.e("서버 점검")
                            // Only the decoded data field is attached, with code and message null,
                            // so callers act on type MAINTENANCE.
                            val data = json.decodeFromString<MaintenanceResponse>(response)
                            Result.Error(
                                meta = rootData.meta,
                                data = data.data,
                                code = null,
                                message = null,
                                type = ErrorCode.MAINTENANCE,
                                exception = null
                            )
                        }

                        else -> {
                            val data = json.decodeFromString<ProductBookMarkListData>(response)
                            Result.Success(data)
                        }
                    }

                } catch (e: Exception) {
                    AppLogger.exception(
                        e,
                        "safeApiCallFlowSerialize JSON Error : " + e.message,
                        e
                    )
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        meta = null,
                        data = null,
                        exception = e,
                        type = null
                    )
                }
            }
            else -> {
                // An absent error body becomes an empty string, whose decode fails into the "-2"
                // error.
                val errorResponse = call.errorBody()?.string() ?: ""
                try {
                    val rootData = json.decodeFromString<RootData>(errorResponse)

                    // Here maintenance is keyed on HTTP status 521, not on meta code, and the
                    // whole MaintenanceResponse is attached with the status as code.
                    when (call.code()) {
                        521 -> {
                            val errorData = json.decodeFromString<MaintenanceResponse>(errorResponse)
                            Result.Error(
                                meta = rootData.meta,
                                data = errorData,
                                code = "${call.code()}",
                                message = rootData.meta?.message,
                                exception = null,
                                type = null
                            )
                        }
                        else -> {
                            val metaCode = rootData.meta?.code ?: 0
                            // When detail is present, the server message wins and describeError is
                            // only a fallback fed the description. Otherwise describeError gets
                            // the message or, failing that, the description. Example: meta {code
                            // 400, detail set, message null, description d} gives
                            // describeError(400, d).
                            val errorMessage =
                                if (rootData.meta?.detail != null) {
                                    // meta is known to be non-null here because its detail was
                                    // just read.
                                    rootData.meta.message
                                        ?: ErrorMessages.describeError(metaCode, rootData.meta.description)
                                } else {
                                    ErrorMessages.describeError(
                                        metaCode,
                                        rootData.meta?.message ?: rootData.meta?.description
                                    )
                                }

                            // Meta code 401 yields LOGOUT with code and message null, so
                            // errorMessage goes unused for it.
                            val isLogout = when (metaCode) {
                                401 -> {
                                    AppLogger.e("키 만료")
                                    true
                                }
                                else -> {
                                    false
                                }
                            }

                            if (isLogout) {
                                Result.Error(
                                    meta = rootData.meta,
                                    data = null,
                                    code = null,
                                    message = null,
                                    type = ErrorCode.LOGOUT,
                                    exception = null
                                )
                            } else {
                                // This is checked only after logout. Codes 4016 and 4020 re-decode
                                // the error body as AnotherServiceMemberResponse, which is
                                // attached in place of meta.
                                val isAnotherService = when (metaCode) {
                                    4016, 4020 -> {
                                        AppLogger.e("다른 서비스 가입자")
                                        true
                                    }
                                    else -> false
                                }
                                if (isAnotherService) {
                                    val errorData =
                                        json.decodeFromString<AnotherServiceMemberResponse>(
                                            errorResponse
                                        )
                                    Result.Error(
                                        meta = null,
                                        data = errorData,
                                        code = "${metaCode}",
                                        message = errorMessage,
                                        exception = null,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                } else {
                                    // All other cases keep meta and use the meta code as text, "0"
                                    // when meta is absent.
                                    Result.Error(
                                        meta = rootData.meta,
                                        data = null,
                                        code = "${metaCode}",
                                        message = errorMessage,
                                        type = null,
                                        exception = null
                                    )
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        meta = null,
                        data = null,
                        exception = e,
                        type = null
                    )
                }
            }
        }
    } catch (exp: Exception) {
        // Request failures carry no code and use describeError(0, null) as their text.
        val errorMessage = ErrorMessages.describeError(0, null)
        exp.printStackTrace()
        Result.Error(
            code = null,
            message = errorMessage,
            exception = exp,
            meta = null,
            data = null,
            type = null
        )
    }
    emit(result)
}
