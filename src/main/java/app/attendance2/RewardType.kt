package app.attendance2

/**
 * The reward animation the attendance page plays: none, the stamp landing on today's slot, or the
 * coins that follow it.
 */
enum class RewardType {
    NONE,
    STAMP,
    COIN,
}
