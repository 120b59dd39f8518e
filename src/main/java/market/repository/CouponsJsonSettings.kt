package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * 공통 JSON Decoder 설정
 * API 응답 파싱 시 사용되는 Json 인스턴스를 정의합니다.
 * ignoreUnknownKeys = true : 클라이언트 명세에 없는 필드 무시 (Safety)
 * isLenient = true : JSON 문법 완화 (Unquoted keys 등 허용)
 * coerceInputValues = true    : Null 값이 들어왔을 때 기본값으로 대체 (Robustness)
 */
val JSON_SETTINGS: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    encodeDefaults = true
    explicitNulls = true
}
