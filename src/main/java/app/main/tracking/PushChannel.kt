package app.main.tracking

/**
 * The push channel a setting change applies to; key is the channel as the users/push request
 * names it.
 */
enum class PushChannel(val key: String) {
    ALL("all"),
    APP("app"),
    SMS("sms"),
    EMAIL("email"),
    NIGHT("night"),
}
