/*
 * Requests an SMS certification for a phone number and emits one Result on a flow.
 * getSmsCertifyPhoneNumberCertCode sends the phone number and the value held in
 * certificationCodeParam to certificationService.getSmsCertification. It then routes a 200
 * response to successResult and any other status to errorResult. Decoding and error mapping follow
 * the same steps as the coupon shop product flow, except that the payload type is
 * CertificationData and the error message choice depends on meta.detail instead of meta.exception.
 * The helpers are private to this file, so they do not clash with the same-named ones in the
 * package.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import retrofit2.Response
import logging.AppLogger
import brandi.response.CertificationData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Emits exactly one Result: the decoded outcome, or an error with no code and describeError(0,
 * null) when the request or the token lookup throws; certificationCodeParam.element is read once,
 * when the request is built.
 */
internal suspend fun FlowCollector<Result<*>>.getSmsCertifyPhoneNumberCertCode(
    repository: UserRepositoryImpl,
    certificationCodeParam: Ref.ObjectRef<String>,
    phoneNumber: String
) {
    var result: Result<*>
    try {

        val parser = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            prettyPrint = true
        }

        // The session token is read inline as the authorization argument, so a failure fetching it
        // also falls into the catch below.
        val response = repository.certificationService.getSmsCertification(
            authorization = repository.getSessionToken(),
            number = phoneNumber,
            id = certificationCodeParam.element
        )

        // Only status 200 counts as success; every other status is mapped from the error body.
        result = when (response.code()) {

            200 -> successResult(response, parser)

            else -> errorResult(response, parser, response.code())

        }

    } catch (throwable: Exception) {

        throwable.printStackTrace()

        result = Result.Error(
            exception = throwable,
            message = ErrorMessages.describeError(0, null)
        )

    }

    emit(result)

}

private fun successResult(
    response: Response<String>,
    parser: Json
): Result<*> {

    return try {
        // [] => null 변환
        var bodyString = response.body() as String? ?: "null"
        if (bodyString.contains("[]")) {
            AppLogger.d("[] replace")
            bodyString = bodyString.replace("[]", "null")
        }
        // {} => null 변환
        if (bodyString.contains("{}")) {
            AppLogger.d("{} replace")
            bodyString = bodyString.replace("{}", "null")
        }

        // A 200 body is read as RootData first so that meta.code 503 can signal maintenance; any
        // other code, error codes included, goes on to the CertificationData decode.
        val errorResponse = parser.decodeFromString<RootData>(bodyString)

        val code = errorResponse?.meta?.code ?: 0

        when (code) {
            503 -> {
                AppLogger.w("서버 점검")

                // Only the data field of the maintenance response is attached, unlike the 521
                // branch in errorResult.
                val maintenanceBodyError = parser.decodeFromString<MaintenanceResponse>(bodyString)
                return Result.Error(
                    meta = errorResponse?.meta,
                    type = ErrorCode.MAINTENANCE,
                    data = maintenanceBodyError.data,
                )
            }

            else -> {
                val data = parser.decodeFromString<CertificationData>(bodyString)
                Result.Success(data)
            }

        }

    } catch (throwable: Exception) {

        AppLogger.e(
            throwable,
            "safeApiCallFlowSerialize JSON Error : ${throwable.message}",
            throwable
        )

        // A decode failure in either step produces code -2.
        Result.Error(
            exception = throwable,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )
    }

}

private fun errorResult(
    response: Response<String>,
    parser: Json,
    statusCode: Int
): Result<*> {

    // Without an error body, the empty string fails to decode and the -2 result is returned.
    val errorBody = response.errorBody()?.string() ?: ""

    return try {

        val errorResponse: RootData = parser.decodeFromString(errorBody)

        // HTTP status 521 takes precedence over meta.code and attaches the whole
        // MaintenanceResponse.
        if (statusCode == 521) {

            val maintenanceBodyError = parser.decodeFromString<MaintenanceResponse>(errorBody)

            return Result.Error(
                meta = errorResponse.meta,
                code = "521",
                message = errorResponse.meta?.message,
                data = maintenanceBodyError
            )
        }

        val errorDetail = errorResponse.meta

        val errorCode = errorDetail?.code ?: 0

        // Here meta.detail, not meta.exception, decides: with detail set and message "A" the
        // result is "A"; without detail, describeError gets the message or, failing that, the
        // description.
        val errorMessage = errorDetail?.let { detail ->

            when {
                detail.detail != null -> detail.message ?: ErrorMessages.describeError(
                    errorCode,
                    detail.description
                )

                else -> ErrorMessages.describeError(errorCode, detail.message ?: detail.description)
            }

        } ?: ErrorMessages.describeError(errorCode, null)

        // meta.code from the body drives these branches; a missing meta gives 0 and the final
        // branch.
        when (errorCode) {

            401 -> {
                AppLogger.w("키 만료")

                return Result.Error(
                    meta = errorResponse.meta,
                    type = ErrorCode.LOGOUT
                )

            }

            4016,
            4020 -> {
                AppLogger.w("다른 서비스 가입자")

                // A body that matches RootData but not AnotherServiceMemberResponse throws here
                // and becomes the -2 result.
                val otherServiceMemberError: AnotherServiceMemberResponse =
                    parser.decodeFromString(errorBody)

                return Result.Error(
                    code = errorCode.toString(),
                    message = errorMessage,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    data = otherServiceMemberError
                )

            }

            else -> {
                return Result.Error(
                    meta = errorDetail,
                    code = errorCode.toString(),
                    message = errorMessage
                )
            }

        }

    } catch (throwable: Exception) {

        return Result.Error(
            exception = throwable,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )

    }

}
