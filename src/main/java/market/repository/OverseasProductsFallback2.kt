/*
 * Fetches overseas delivery products through productApi and emits exactly one Result to the flow
 * collector. For HTTP 200 the body is text-patched, decoded once as RootData to read meta.code,
 * then decoded again as MaintenanceResponse (meta code 503) or as TodayDeliveryListData. For other
 * statuses the error body is decoded into a Result.Error chosen by HTTP 521 or by meta.code (401,
 * 4016, 4020, others). Decoding failures give code "-2", and any other exception gives an error
 * built from describeError(0, null).
 */
package market.repository

import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.TodayDeliveryListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer

/**
 * Passed as the builder action to Json: unknown keys are skipped, relaxed JSON syntax is accepted,
 * and coerceInputValues lets nulls or unknown enum values fall back to property defaults where
 * those exist.
 */
private object JsonSettings : Function1<JsonBuilder, Unit> {
  override fun invoke(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
    builder.encodeDefaults = true
    builder.coerceInputValues = true
    builder.allowStructuredMapKeys = true
  }
}

internal suspend fun FlowCollector<Result<*>>.overseasProductsFallback2(
  repository: ShopApi,
  params: HashMap<String, String>?
) {
  val result: Result<Any?> = try {
    // A new Json instance is built from JsonSettings on every call.
    val json = Json(builderAction = JsonSettings)
    // A null params map becomes an empty map, so the API always receives a map.
    val response = repository.productApi.getOverseasDeliveryProducts(repository.sessionId, params?.toMap().orEmpty())
    val code = response.raw().code
    when(code){
      200 -> {
        try {
          // A null body becomes the literal text null and still goes through the same decoding
          // steps.
          var errorBody = response.body() as String? ?: "null"
          // Empty arrays and objects are decoded as null
          if (errorBody.contains("[]")) {
            AppLogger.debug("[] replace")
            errorBody = errorBody.replace("[]", "null")
          }

          if (errorBody.contains("{}")) {
            AppLogger.debug("{} replace")
            errorBody = errorBody.replace("{}", "null")
          }
          // Only meta is read here; a missing meta or code counts as 0 and leads to the success
          // branch.
          val root = json.decodeFromString(RootData.serializer(), errorBody)
          when(root.meta?.code ?: 0){
            503 -> {
              AppLogger.warn("서버 점검")
              val data = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
              // Only the inner data field of the maintenance payload is kept, whereas the 521
              // branch keeps the whole MaintenanceResponse.
              Result.Error(
                meta = root.meta,
                data = data.data,
                type = ErrorCode.MAINTENANCE
              )
            }
            else -> {
              val data = json.decodeFromString(json.serializersModule.serializer<TodayDeliveryListData>(), errorBody)
              Result.Success<Any?>(data)
            }
          }
        } catch (e: Exception) {
          AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
          // Any decode failure in the 200 branch, including the RootData step, is reported as code
          // "-2".
          Result.Error(exception = e, code = "-2", message = describeError(-2,null))
        }
      }
      else -> {
        // A missing error body becomes an empty string, which fails to decode and ends in the "-2"
        // catch below.
        val errorBody = response.errorBody()?.string() ?: ""
        try {
          val root = json.decodeFromString(RootData.serializer(), errorBody)
          when(code){
            521 -> {
              val data = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
              Result.Error(meta = root.meta,
                code = "521",
                message =  root.meta?.message,
                data = data)
            }
            else -> {
              val code = root.meta?.code ?: 0
              // With detail present the server message is preferred; otherwise describeError
              // always builds the text, e.g. meta {code:400, message:"x"} without detail gives
              // describeError(400, "x").
              val message = if (root.meta?.detail != null) {
                root.meta?.message ?: describeError(code, root.meta?.description)
              } else {
                describeError(code, root.meta?.message ?: root.meta?.description)
              }
              when (code) {
                // The logout error carries only meta and the LOGOUT type, with no code or message
                // set.
                401 -> {
                  AppLogger.warn("키 만료")
                  Result.Error(
                    meta = root.meta,
                    type = ErrorCode.LOGOUT
                  )
                }
                4016, 4020 -> {
                  AppLogger.warn("다른 서비스 가입자")
                  // The same error body is decoded a third time to get the member payload.
                  val data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                  Result.Error(
                    code = code.toString(),
                    message = message,
                    data = data,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                  )
                }
                else -> {
                  Result.Error(meta = root.meta, code = code.toString(), message = message)
                }
              }
            }
          }
        } catch (serializationError: Exception) {
          Result.Error(exception = serializationError, code = "-2", message = describeError(-2,null))
        }
      }
    }
  } catch (e: Exception) {
    e.printStackTrace()
    // Errors from the request itself end here; no code is set, only the exception and a generic
    // message.
    Result.Error(exception = e, message = describeError(0,null))
  }
  emit(result)
}
