package app.order.compose2

/**
 * Where the guest orderer's phone verification stands: nothing sent yet, the code sent and its
 * timer running, the timer run out, or the code accepted.
 */
enum class TimerStatus {
    NONE,
    TIMER_START,
    TIMER_OUT,
    AUTHENTICATION_COMPLETED,
}
