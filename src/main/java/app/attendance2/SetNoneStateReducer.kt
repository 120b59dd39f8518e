package app.attendance2

/**
 * 애니메이션 상태를 NONE 으로 초기화
 */
internal val setNoneState: RewardType.() -> RewardType = { RewardType.NONE }
