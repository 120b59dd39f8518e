package app.model

/**
 * What kind of failure a Result.Error stands for; NONE is a plain error shown with its message.
 */
enum class ErrorCode {
    NONE,
    MAINTENANCE,
    LOGOUT,
    ANOTHER_SERVICE_MEMBER,
}
