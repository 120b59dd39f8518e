package app.attendance2

/**
 * 스탬프 데이터를 기본값으로 초기화
 */
internal val resetStampState: StampData.() -> StampData = { StampData() }
