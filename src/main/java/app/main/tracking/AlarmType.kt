package app.main.tracking

/**
 * Which push setting change a dialog or switch asks for. Callers branch on the ordinal, so the
 * order is: marketing on, marketing off, night on, night off, app push on, app push off.
 */
enum class AlarmType {
    POST_MARKETING_PUSH,
    DELETE_MARKETING_PUSH,
    POST_NIGHT_PUSH,
    DELETE_NIGHT_PUSH,
    POST_PUSH_DIALOG,
    DELETE_PUSH_DIALOG,
}
