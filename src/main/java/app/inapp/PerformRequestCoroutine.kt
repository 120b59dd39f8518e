package app.inapp

import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * 수집된 이벤트를 전송하고, 응답으로 폴링 간격과 인앱 메시지를 갱신한다.
 *
 * @param events 전송할 이벤트 목록
 */
suspend fun performRequestCoroutine(events: List<JSONObject>) {
    // 1. 초기화 상태 확인
    val context = BluxSdk.appContext ?: return

    try {
        // 2. 파라미터 수집
        val clientId = BluxPreferences.getClientId(context, false)
        val apiKey = BluxPreferences.getApiKey(context, false)
        val bluxUserId = BluxPreferences.getBluxUserId(context, false)
        val deviceId = BluxPreferences.getDeviceId(context, false)

        // 3. Request 데이터 구성
        val request = JSONObject().apply {
            put("device_id", deviceId)
            put("events", JSONArray(events))
        }

        // 4. URL 구성
        val path = "/v2/applications/$clientId/blux-users/$bluxUserId/collect-events"

        // 5. HTTP 요청
        val response = suspendCancellableCoroutine<JSONObject> { cont ->
            HttpClient.post(
                apiKey!!,
                path,
                request,
                ResponseContinuationCallback(cont)
            )
        }

        // 6. 응답 처리 (EventService 폴링 간격 갱신)
        EventService.lastPollTime = System.currentTimeMillis()
        // The delay defaults to 10000 ms when the response omits nextPollDelayMs.
        val optLong = response.optLong(
            "nextPollDelayMs",
         10000L
        )
        // Never polls faster than 3000 ms. For example, a server value of 1000 becomes 3000.
        EventService.pollIntervalMs = if (optLong < 3000L)
            3000L else optLong

        // 7. 응답 처리
        EventService.handleInAppPayload(response)

    } catch (e: Exception) {
        // lastPollTime is reset here too, so a failure also waits a full interval.
        logError("EVENT SERVICE: Request failed: ${e.message}")
        // 실패 시 대기 간격을 두 배로 늘린다 (최대 하루)
        EventService.lastPollTime = System.currentTimeMillis()
        // For example, 10000 becomes 20000. 50000000 would become 100000000, which is capped to
        // 86400000.
        val doubledInterval = EventService.pollIntervalMs * 2
        EventService.pollIntervalMs = if (doubledInterval > 86400000L)
            86400000L else doubledInterval
    }
}
