package app.main.tracking

/**
 * The channel a push setting applies to. [value] is sent as the channel of the users/push request;
 * [key] names the same channel when it is turned off.
 */
enum class PushChannel(val value: String) {
    ALL("all"),
    APP("app"),
    EMAIL("email"),
    SMS("sms"),
    NIGHT("night");

    val key: String get() = value
}
