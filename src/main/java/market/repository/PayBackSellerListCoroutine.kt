/*
 * Fetches the first page of a seller list for the given category, style and target-age codes, and
 * emits one Result to a FlowCollector. invoke reads the API, token, social id and member number
 * from the repository and builds a query map from the constructor values. It calls getSellerMain
 * and classifies the response by HTTP status and then by meta code. Parse failures map to code -2,
 * and anything else that throws maps to a generic describeError(0, null) error. The outcome is
 * emitted once, after the try.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.PbSellerInfoMainData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger

/**
 * PayBackRepositoryImpl.getPbSellerList 의 flow 본문
 */
internal class PayBackSellerListCoroutine(
    private val repository: PayBackRepositoryImpl,
    private val sellerCategoryCode: String?,
    private val sellerTagStyleCode: String?,
    private val sellerTagTargetAgeCode: String?,
    private val limit: Int,
) {
    /**
     * Sends exactly one value to collector on normal completion; an exception thrown by the
     * collector during emit propagates to the caller.
     */
    suspend fun invoke(
        collector: FlowCollector<Result<PbSellerInfoMainData>>
    ) {
        // Built anew per call. ignoreUnknownKeys allows decoding one body as RootData,
        // MaintenanceResponse or PbSellerInfoMainData, and coerceInputValues maps nulls to
        // defaults on non-nullable fields with defaults.
        val json = Json {
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        // 결과는 한 번만, try 밖에서 emit 한다
        val result: Result<PbSellerInfoMainData> = try {
            // Any exception while reading these repository values or calling the API goes to the
            // outer catch.
            val sellerApi = repository.sellerBookmarkApi
            // Token and social id come from static helpers on PayBackRepositoryImpl that take the
            // repository, unlike memberNo, which is an instance call.
            val token = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
            val socialId = PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository)
            val memberNo = repository.getMemberNo()

            // isFirst is always "true" and offset always "0", so only the first page is requested.
            // Example: limit 20, category "A", style null, age "" gives {isFirst=true,
            // sellerCategoryCode=A, offset=0, limit=20}.
            val queries = HashMap<String, String>().apply {
                this["isFirst"] = true.toString()
                // Each filter code is added only when it is non-null and non-empty; the !! follows
                // that check, which has already excluded null.
                if (!sellerCategoryCode.isNullOrEmpty()) this["sellerCategoryCode"] = sellerCategoryCode!!
                if (!sellerTagStyleCode.isNullOrEmpty()) this["sellerTagStyleCode"] = sellerTagStyleCode!!
                if (!sellerTagTargetAgeCode.isNullOrEmpty()) this["sellerTagTargetAgeCode"] = sellerTagTargetAgeCode!!
                this["offset"] = 0.toString()
                this["limit"] = limit.toString()
            }

            // Arguments go in the order token, memberNo, socialId, queries, matching
            // getSellerMain's parameter order.
            val resp = sellerApi.getSellerMain(
                token,
                memberNo,
                socialId,
                queries
            )
            // HTTP status decides the branch; within 200 and the fallback branch, the meta code
            // refines it.
            when (resp.code()) {
                200 -> {
                    try {
                        // A null body turns into the text null and is then handled by the decode
                        // and catch below.
                        var returnString = resp.body() ?: "null"
                        // Plain-text replacement over the whole body: {"sellers":[],"tag":{}} ends
                        // as {"sellers":null,"tag":null} before any decode.
                        if (returnString.contains("[]")) {
                            AppLogger.debug("[] replace")
                            returnString = returnString.replace(oldValue = "[]", newValue = "null")
                        }
                        if (returnString.contains("{}")) {
                            AppLogger.debug("{} replace")
                            returnString = returnString.replace(oldValue = "{}", newValue = "null")
                        }

                        val rd = json.decodeFromString(RootData.serializer(), returnString)
                        val retCd = run {
                            // Leaves run with 0 when meta is absent, so a body with no meta is
                            // decoded as a success.
                            val meta = rd.meta ?: return@run 0
                            meta.code
                        }

                        when (retCd) {
                            // Maintenance reported inside an HTTP 200: only the inner data of
                            // MaintenanceResponse is attached, and no code is set.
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
                                // Every meta code except 503 is treated as success once the text
                                // decodes as PbSellerInfoMainData.
                                val retData = json.decodeFromString<PbSellerInfoMainData>(returnString)

                                Result.Success(
                                    data = retData,
                                )
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                        // -2: 응답 파싱 실패
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }
                // For HTTP 521 the whole MaintenanceResponse is attached, with code "521" and the
                // meta message.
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
                    // Covers every status except 200 and 521. The read happens outside the inner
                    // try, so a failure here reaches the outer catch.
                    var returnString = resp.errorBody()?.string() ?: ""
                    try{
                        val rd = json.decodeFromString(RootData.serializer(), returnString)
                        val meta = rd.meta
                        val code = meta?.code ?: 0
                        // A present detail makes meta.message take precedence. Otherwise
                        // describeError(code, message ?: description) is used, and a missing meta
                        // gives describeError(0, null).
                        val message = if (meta?.detail != null) {
                            meta.message ?: ErrorMessages.describeError(code, meta.description)
                        } else {
                            ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                        }
                        // This is the meta code, not the HTTP status. The LOGOUT error keeps only
                        // meta.
                        if(code == 401) { //Token 만료
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = rd.meta,
                                type = ErrorCode.LOGOUT
                            )
                        }
                        else if( (code == 4016) ||
                            (code == 4020) ) {
                            // Meta codes 4016 and 4020 also decode AnotherServiceMemberResponse; a
                            // failure there falls to the -2 catch.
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
            // Fallback for anything thrown outside the inner tries; no code is attached.
            val msg = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = msg
            )
        }
        // Single emission point, so the collector never sees a second value from one invoke.
        collector.emit(result)
    }
}
