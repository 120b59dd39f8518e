package app.main.tracking

/**
 * What a push-setting change does. ConfigListViewModel maps the ordinals in this order:
 * 0 and 1 turn marketing push on and off, 2 and 3 night push, 4 and 5 the app push asked for by
 * the permission dialog.
 */
enum class AlarmType {
    POST_MARKETING_PUSH,
    DELETE_MARKETING_PUSH,
    POST_NIGHT_PUSH,
    DELETE_NIGHT_PUSH,
    POST_PUSH_DIALOG,
    DELETE_PUSH_DIALOG,
}
