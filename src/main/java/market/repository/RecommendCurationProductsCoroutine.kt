/*
 * Fetches the product list for one curation id and emits exactly one Result to the collector. A
 * non-200 response has its error body decoded as RootData, and its meta code picks a maintenance,
 * logout, other-service-member or generic Error. A 200 body has empty arrays and objects rewritten
 * to null and is checked for code 503 before it is decoded as ProductListData. Exceptions are
 * caught at three levels and turned into Result.Error values, so the single emit at the end runs
 * on each of those paths.
 */
package market.repository

import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import logging.AppLogger
import app.errors.ErrorMessages.describeError
import app.model.Result
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** 추천 큐레이션 상품 가져오기 */
object RecommendCurationProductsCoroutine {
  /**
   * Builds the Result inside one expression and emits it once, so collectors get one value per
   * call.
   */
  suspend fun run(
    flowCollector: FlowCollector<Result<ProductListData>>,
    repository: ShopApi,
    curationId: String,
    queryParams: HashMap<String, String>?
  ) {
    val apiCall = try {
      // A new Json is built from the shared builder lambda on each call, inside the outer try, so
      // a failure here also ends in the generic error below.
      val json = Json(builderAction = RecommendCurationJsonConfig.instance)
      val api = repository.recommendApi2
      val response =
        api.getCurationProducts(
          repository.sessionId,
          repository.userId,
          curationId,
          queryParams?.toMap().orEmpty()
        )
      if (response.code() != 200) { // Api 에러 처리
        // A missing error body becomes "", which fails to decode and falls to the "-2" catch.
        val errorJsonString = response.errorBody()?.string().orEmpty()
        try {
          val errorResponse = json.decodeFromString(RootData.serializer(), errorJsonString)
          when (response.code()) {
            521 -> {
              // For HTTP 521 the code is fixed to "521" and the body is decoded a second time as
              // MaintenanceResponse for the data field.
              Result.Error(data = json.decodeFromString(MaintenanceResponse.serializer(), errorJsonString),
                meta = errorResponse.meta,
                code = "521",
                message = errorResponse.meta?.message)
            }
            else -> {
              // This is the code inside the body's meta, not the HTTP status, so 401 below means
              // meta.code 401; it is 0 when meta or its code is absent.
              val code = errorResponse.meta?.code ?: 0
              val message =
                if (errorResponse.meta?.detail != null) {
                  errorResponse.meta?.message ?: describeError(code, errorResponse.meta?.description)
                } else {
                  describeError(code, errorResponse.meta?.message ?: errorResponse.meta?.description)
                }
              when (code) {
                401 -> {
                  AppLogger.error("키 만료")
                  Result.Error(type = ErrorCode.LOGOUT, meta = errorResponse.meta)
                }
                4016, 4020 -> { // 다른 서비스 가입자
                  AppLogger.error("다른 서비스 가입자")
                  Result.Error(
                    code = code.toString(),
                    message = message,
                    data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorJsonString),
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                  )
                }
                else -> Result.Error(meta = errorResponse.meta, code = code.toString(), message = message)
              }
            }
          }
        } catch (e: Exception) {
          // Also reached when the MaintenanceResponse or AnotherServiceMemberResponse decode
          // fails, giving code "-2" instead of the intended branch.
          Result.Error(exception = e, code = "-2", message = describeError(-2, null))
        }
      } else {
        try {
          // Every "[]" in the raw text is replaced, e.g. {"items":[]} becomes {"items":null}.
          val success = if (response.body()?.contains("[]") == true) {
            AppLogger.debug("[] replace")
            response.body()?.replace("[]", "null") ?: "null" }
          else {
            response.body() ?: "null"
          }
          // Same rewrite for empty objects: {"meta":{}} becomes {"meta":null}, so meta reads as
          // null and code falls to 0.
          val success2 = if (success.contains("{}")) {
            AppLogger.debug("{} replace")
            success.replace("{}", "null")
          } else {
            success
          }
          // A 200 body may still carry an error. Decoding it as RootData first detects code
          // 503, and ignoreUnknownKeys lets the product fields through.
          val errorResponse = json.decodeFromString(RootData.serializer(), success2)
          val code = errorResponse?.meta?.code ?: 0
          when (code) {
            503 -> {
              AppLogger.error("서버 점검")
              Result.Error(
                meta = errorResponse.meta,
                data = json.decodeFromString(MaintenanceResponse.serializer(), success2).data,
                type = ErrorCode.MAINTENANCE
              )
            }
            else -> {
              Result.Success(data = json.decodeFromString<ProductListData>(success2))
            }
          }
        } catch (e: Exception) {
          AppLogger.logError(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
          Result.Error(exception = e, code = "-2", message = describeError(-2, null))
        }
      }
    } catch (e: Exception) {
      // Outer catch covers the network call itself; no code is set, only the message for code 0.
      val message = describeError(0, null)
      e.printStackTrace()
      Result.Error(exception = e, message = message)
    }
    flowCollector.emit(apiCall)
  }

  object RecommendCurationJsonConfig {
    /**
     * coerceInputValues makes a null in the input fall back to a property's default when that
     * property is non-nullable, which the null rewrites above depend on.
     */
    val instance: (JsonBuilder.() -> Unit) = {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
        prettyPrint = true
        coerceInputValues = true
      }
  }
}
