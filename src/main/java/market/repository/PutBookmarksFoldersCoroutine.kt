/*
 * Sends a bookmark folder update whose JSON body carries only the folder name, and turns the HTTP
 * reply into one Result that is emitted to the collector. The call passes the repository's session
 * id and the folder id. An HTTP 200 body is decoded first as RootData, to spot maintenance in
 * meta.code, and then as FolderEditorData. Any other status is decoded from the error body and
 * sorted by the HTTP 521 status or by meta.code. Each caught exception ends as a Result.Error.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.FolderEditorData

/**
 * `ShopApi.putBookmarksFolders` 의 flow 본문.
 * 폴더 `name` 을 담아 북마크 폴더 변경 요청을 보내고 응답을 [Result] 로 변환해 emit 한다.
 */
internal class PutBookmarksFoldersCoroutine(
    private val name: String,
    private val folderId: String,
    private val repository: ShopApi,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<FolderEditorData>>) {
        val parameters = JsonObject()
        parameters.addProperty("name", name)
        // run gives the labeled returns below one target, so every branch yields a single
        // Result.
        val response = run {
            try {
                val json = Json(builderAction = BookmarksJsonConfigBlock)

                val response =
                    repository.shopApi.updateBookmarkFolder(repository.sessionId, folderId, parameters)

                val code = response.raw().code
                if (code == 200) {
                    try {
                        // A missing body becomes the text "null", so the decodes below still get a
                        // string; if they throw, the catch returns the "-2" error.
                        val parsedData = response.body() ?: "null"
                        var body = parsedData
                        // Every "[]" and "{}" anywhere in the raw text is swapped for null before
                        // decoding, e.g. {"data":[]} becomes {"data":null}.
                        if (body.contains("[]")) {
                            AppLogger.debug("[] replace")
                            body = body.replace("[]", "null")
                        }

                        if (body.contains("{}")) {
                            AppLogger.debug("{} replace")
                            body = body.replace("{}", "null")
                        }
                        // The 200 body is checked as RootData first, because maintenance is
                        // signalled through meta.code.
                        val rootData: RootData? = json.decodeFromString<RootData>(body)
                        // This code shadows the HTTP status above and holds meta.code, or 0 when
                        // meta or its code is absent, so only a meta.code of 503 picks the
                        // maintenance result.
                        val code = rootData?.meta?.code ?: 0

                        // 503 서버 점검 정보 가져오기
                        if (code == 503) {
                            AppLogger.warn("서버 점검")

                            val msg = json.decodeFromString<MaintenanceResponse>(body)

                            return@run Result.Error(
                                meta = rootData?.meta,
                                data = msg.data,
                                type = ErrorCode.MAINTENANCE
                            )
                        }
                        val data = json.decodeFromString<FolderEditorData>(body)
                        return@run Result.Success(data)
                    } catch (e: Exception) {
                        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        return@run Result.Error(
                            exception = e,
                            code = "-2",
                            message = ErrorMessages.describeError(-2)
                        )
                    }
                }

                // Every status other than 200 reaches this point; a missing error body becomes an
                // empty string before decoding.
                val body = response.errorBody()?.string() ?: ""
                try {
                    val errRsp = json.decodeFromString<RootData>(body)
                    val meta = errRsp?.meta

                    // 521 서버 점검 정보 가져오기
                    if (code == 521) {
                        val msg = json.decodeFromString<MaintenanceResponse>(body)

                        return@run Result.Error(
                            meta = meta,
                            data = msg,
                            code = "521",
                            message = meta?.message
                        )
                    }

                    val apiCode = meta?.code ?: 0
                    // When meta.detail is set, a server message is used as is, and describeError
                    // runs only without one. Otherwise describeError always runs, e.g. meta.code
                    // 4016, detail null, message "X" gives describeError(4016, "X").
                    val apiMessage = if (meta?.detail != null) {
                        val serverMessage = meta.message
                        val defaultMessage = meta.description
                        serverMessage ?: ErrorMessages.describeError(apiCode, defaultMessage)
                    } else {
                        val serverMessage = meta?.message
                        val defaultMessage = meta?.description
                        ErrorMessages.describeError(apiCode, serverMessage ?: defaultMessage)
                    }

                    // 로그아웃 401
                    if (apiCode == 401) {
                        AppLogger.warn("키 만료")
                        return@run Result.Error(
                            meta = meta,
                            type = ErrorCode.LOGOUT
                        )
                    }

                    // 4016 and 4020 share one outcome; the error body is decoded again, and a
                    // failing decode lands in the catch below as "-2".
                    if (apiCode == 4016 || apiCode == 4020) {
                        AppLogger.warn("다른 서비스 가입자")
                        val anotherServiceMember: AnotherServiceMemberResponse? =
                            json.decodeFromString<AnotherServiceMemberResponse>(body)

                        return@run Result.Error(
                            code = apiCode.toString(),
                            message = apiMessage,
                            data = anotherServiceMember,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }

                    Result.Error(
                        meta = meta,
                        code = apiCode.toString(),
                        message = apiMessage
                    )
                } catch (e: Exception) {
                    return@run Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2)
                    )
                }
            } catch (e: Exception) {
                // This catch covers the network call and Json setup; its result has no code, only
                // the message for 0.
                e.printStackTrace()
                Result.Error(
                    exception = e,
                    message = ErrorMessages.describeError(0)
                )
            }
        }
        // emit runs once, after the run block, so exactly one Result reaches the collector per
        // invoke.
        collector.emit(response)
    }

    /**
     * ignoreUnknownKeys lets one body decode as three types; coerceInputValues makes a null for a
     * non-null field with a default fall back to that default.
     */
    object BookmarksJsonConfigBlock : (JsonBuilder) -> Unit {
        override fun invoke(jsonBuilder: JsonBuilder) {
            jsonBuilder.ignoreUnknownKeys = true
            jsonBuilder.isLenient = true
            jsonBuilder.coerceInputValues = true
            jsonBuilder.encodeDefaults = true
            jsonBuilder.explicitNulls = true
        }
    }
}
